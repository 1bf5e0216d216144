package co.uk.dormefen.networkv4.globaldatas.company.companylist

import co.uk.dormefen.networkv4.globaldatas.listitem.ListItemData
import co.uk.dormefen.networkv4.globaldatas.listitem.ListItemDataMappable
import co.uk.dormefen.networkv4.uiutils.ImageFallbackAwareItem
import co.uk.dormefen.networkv4.utils.FilteredString
import co.uk.dormefen.networkv4.utils.Id

import com.google.gson.annotations.SerializedName

/**
 * The individual elements that make up the list of companyDetailsLists.
 *
 * @property about A filtered String of information about the company.
 * @property hasLocations Whether the company has locations.
 * @property id The id value for the individual list item.
 * @property logo The URL of the logo for this company.
 * @property name A filtered String containing the name of the company.
 * @property oid The id of the company.
 * @property categories An array of categories relating to the offers.
 * @property types An array of offer types that the company offers.
 * @property s3logo The URL of the primary logo to be used on this company.
 * @property absoluteLogo The URL of the fallback logo to be used on this company.
 */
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

    /**
     * Exposes s3logo as the primary image and absoluteLogo as the fallback for
     * ImageFallbackAwareItem.
     */
    override val s3Url: String
        get() = s3logo
    override val fallbackUrl: String
        get() = absoluteLogo

    /**
     * imageUrl takes absoluteLogo rather than s3logo, and logo and about are not passed on.
     */
    override fun toListItemData(): ListItemData = ListItemData(
        id = id.asString,
        name = name.asString,
        imageUrl = fallbackUrl,
        categories = categories,
        types = types,
        hasLocation = hasLocations,
        s3logos = s3Url,
        absoluteLogo = fallbackUrl
    )

    /**
     * Overridden because a data class compares IntArray fields by reference; here arrays are
     * compared element by element. s3logo and absoluteLogo are not compared, so items differing
     * only there are equal.
     */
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
        if (!categories.contentEquals(other.categories)) return false
        if (!types.contentEquals(other.types)) return false

        return true
    }

    /**
     * Hashes exactly the fields equals compares, using content hashes for the arrays, so equal
     * items always share a hash.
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
}
