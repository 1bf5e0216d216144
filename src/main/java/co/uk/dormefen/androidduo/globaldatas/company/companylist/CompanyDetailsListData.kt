/*
 * One company entry from a list response, parsed by Gson, with several JSON keys renamed through
 * SerializedName. It hands its image URLs to image code through the ImageFallbackAwareItem
 * properties s3Url and fallbackUrl. It converts itself into ListItemData through toListItemData,
 * reusing those same two properties. Equality and hashing are written out by hand so that the two
 * IntArray fields compare by content.
 */
package co.uk.dormefen.androidduo.globaldatas.company.companylist

import co.uk.dormefen.androidduo.main.listitems.model.ListItemData
import co.uk.dormefen.androidduo.main.listitems.model.ListItemDataMappable
import co.uk.dormefen.androidduo.uiutils.ImageFallbackAwareItem
import co.uk.dormefen.androidduo.utils.FilteredString
import co.uk.dormefen.androidduo.utils.Id

import com.google.gson.annotations.SerializedName

data class CompanyDetailsListData(
        val about: FilteredString,

        @SerializedName("haslocations")
        val hasLocations: Boolean = false,

        val id: Id,

        val logo: String,

        val name: FilteredString,

        val oid: Id,

        @SerializedName("available_offer_cats")
        val categories: IntArray,

        @SerializedName("available_offer_types")
        val types: IntArray,

        val s3logo: String,
        val absoluteLogo: String
) : ImageFallbackAwareItem, ListItemDataMappable {

    // Equality ignores the logo URLs (s3logo, absoluteLogo)
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CompanyDetailsListData
        if (about != other.about) return false
        if (hasLocations != other.hasLocations) return false
        if (id != other.id) return false
        if (logo != other.logo) return false
        if (name != other.name) return false
        if (oid != other.oid) return false
        // IntArray equality is by reference by default, so contentEquals compares elements
        // instead: [1, 2] and a separate [1, 2] count as equal.
        if (!categories.contentEquals(other.categories)) return false
        if (!types.contentEquals(other.types)) return false
        return true
    }

    /**
     * Combines the same fields as equals, in the same order, with the usual 31 multiplier, hashing
     * the arrays by content so that objects equal under equals get equal hashes.
     */
    override fun hashCode(): Int {
        var result = about.hashCode()
        result = 31 * result + hasLocations.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + logo.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + oid.hashCode()
        result = 31 * result + categories.contentHashCode()
        result = 31 * result + types.contentHashCode()
        return result
    }

    /**
     * s3logo serves as the primary image URL and absoluteLogo as the fallback, as the
     * ImageFallbackAwareItem properties require.
     */
    override val s3Url: String
        get() = s3logo

    override val fallbackUrl: String
        get() = absoluteLogo

    /**
     * id, name and the about text are unwrapped with asString.
     */
    override fun toListItemData() = ListItemData(
        id = id.asString,
        title = name.asString,
        description = about.asString,
        cats = categories,
        types = types,
        hasLocations = hasLocations,
        s3Url = s3Url,
        fallbackUrl = fallbackUrl
    )
}
