/*
 * Trust lookup entry; Gson fills linkCode from "linkcode" and filteredName from "name".
 */
package co.uk.dormefen.androidduo.globaldatas.lookups

import co.uk.dormefen.androidduo.utils.FilteredString
import co.uk.dormefen.androidduo.utils.Id
import com.google.gson.annotations.SerializedName

data class Trust(
    val id: Id,
    @SerializedName("linkcode") val linkCode: Int,
    @SerializedName("name") val filteredName: FilteredString
) : RegistrationListItem {
    /**
     * Returns filteredName as a plain String via asString.
     */
    override val name: String
        get() = filteredName.asString
}
