/*
 * Represents one offer search result parsed by Gson, with @SerializedName mapping JSON keys such
 * as companyname and offername onto camelCase fields. It serves image loading through s3logos and
 * logos, and list display through toListItemData.
 */
package co.uk.dormefen.networkv4.globaldatas.offersearch

import co.uk.dormefen.networkv4.globaldatas.listitem.ListItemData
import co.uk.dormefen.networkv4.globaldatas.listitem.ListItemDataMappable
import co.uk.dormefen.networkv4.uiutils.ImageFallbackAwareItem
import co.uk.dormefen.networkv4.utils.FilteredString
import co.uk.dormefen.networkv4.utils.Id

import com.google.gson.annotations.SerializedName

data class OfferSearchData(
    @SerializedName(value = "catid") val catId: Id?,
    @SerializedName(value = "companyname") val companyName: String,
    @SerializedName(value = "compid") val compId: Id,
    val id: Id,
    val logos: String,
    @SerializedName(value = "offername") val offerName: FilteredString,
    @SerializedName(value = "typeid") val typeId: Id?,
    val s3logos: String? = null
) : ImageFallbackAwareItem, ListItemDataMappable {
    override val s3Url: String?
        get() = s3logos
    override val fallbackUrl: String
        get() = logos

    /**
     * Builds the shared list row: the company id, not the offer id, becomes the row id, logos
     * fills both imageUrl and absoluteLogo, and the filtered offer name becomes the details text.
     */
    override fun toListItemData(): ListItemData {
        // types wraps typeId in a one-element array, or is empty when typeId is null.
        return ListItemData(
            id = compId.asString,
            name = companyName,
            imageUrl = fallbackUrl,
            types = typeId?.asInt?.let { intArrayOf(it) } ?: intArrayOf(),
            details = offerName.asString,
            s3logos = s3Url,
            absoluteLogo = fallbackUrl
        )
    }
}
