/*
 * User type lookup entry; Gson fills linkCode from "linkcode", filteredName from "name", and type
 * from its own key.
 */
package co.uk.dormefen.androidduo.globaldatas.lookups

import co.uk.dormefen.androidduo.utils.FilteredString
import co.uk.dormefen.androidduo.utils.Id
import com.google.gson.annotations.SerializedName

data class UserType(
    val id: Id,
    @SerializedName("linkcode") val linkCode: Int,
    @SerializedName("name") val filteredName: FilteredString,
    val type: FilteredString
) : RegistrationListItem {
    /**
     * Uses filteredName, not type, as the name.
     */
    override val name: String
        get() = filteredName.asString
}
