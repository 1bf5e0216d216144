/*
 * A selectable user type lookup with a link code and type text; Gson reads linkCode from the JSON
 * key "linkcode".
 */
package co.uk.dormefen.networkv4.globaldatas.lookups

import co.uk.dormefen.networkv4.utils.FilteredString
import co.uk.dormefen.networkv4.utils.Id
import co.uk.dormefen.networkv4.utils.InputType

import com.google.gson.annotations.SerializedName

/**
 * inputType is nullable, so an entry may have no input type.
 */
data class UserType(
        val id: Id,
        @SerializedName("linkcode")
        val linkCode: Int,
        // JVM getter renamed so it does not clash with getName()
        @get:JvmName("getName_2")
        val name: FilteredString,
        val type: FilteredString,
        val inputType: InputType?
) : FilterableListItem() {
    override fun getName(): String = name.asString
}
