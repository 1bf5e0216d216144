/*
 * Holds the display fields of one list row plus optional category and type codes. Equality and
 * hashing are written by hand because IntArray compares by reference, so the generated data-class
 * versions would treat rows with equal codes as different.
 */
package co.uk.dormefen.networkv4.globaldatas.listitem

import co.uk.dormefen.networkv4.uiutils.ImageFallbackAwareItem

data class ListItemData(
    val id: String,
    val name: String,
    val imageUrl: String,

    val categories: IntArray = IntArray(0),
    val types: IntArray = IntArray(0),
    val details: String? = null,
    val hasLocation: Boolean = false,

    val s3logos: String? = "",
    val absoluteLogo: String = ""
) : ImageFallbackAwareItem {

    override val s3Url get() = s3logos
    /**
     * The fallback comes from imageUrl, not absoluteLogo.
     */
    override val fallbackUrl get() = imageUrl

    /**
     * hasLocation, s3logos and absoluteLogo take no part here, so rows that differ only in those
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ListItemData

        if (id != other.id) return false
        if (name != other.name) return false
        if (imageUrl != other.imageUrl) return false
        if (details != other.details) return false
        if (!categories.contentEquals(other.categories)) return false
        if (!types.contentEquals(other.types)) return false

        return true
    }

    /**
     * Folds the same six fields that equals checks, with a null details counting as 0, so equal
     * rows always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + (details?.hashCode() ?: 0)
        result = 31 * result + categories.contentHashCode()
        result = 31 * result + types.contentHashCode()
        return result
    }
}
