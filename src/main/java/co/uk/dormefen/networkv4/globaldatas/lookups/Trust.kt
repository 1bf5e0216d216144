package co.uk.dormefen.networkv4.globaldatas.lookups

import co.uk.dormefen.networkv4.utils.FilteredString
import co.uk.dormefen.networkv4.utils.Id

import com.google.gson.annotations.SerializedName

data class Trust(
        val id: Id,
        @SerializedName("linkcode")
        val linkCode: Int,
        // JVM getter renamed so it does not clash with getName()
        @get:JvmName("getName_2")
        val name: FilteredString
) : FilterableListItem() {
    /**
     * From Java, getName_2 returns the raw FilteredString and getName returns its text.
     */
    override fun getName(): String = name.asString
}
