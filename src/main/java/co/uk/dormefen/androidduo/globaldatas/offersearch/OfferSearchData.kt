/*
 * Holds one Gson-parsed offer search result and maps it to ListItemData for list display. The
 * s3logos value serves as the primary image URL, with logos as the fallback.
 */
package co.uk.dormefen.androidduo.globaldatas.offersearch

import co.uk.dormefen.androidduo.main.listitems.model.ListItemData
import co.uk.dormefen.androidduo.main.listitems.model.ListItemDataMappable
import co.uk.dormefen.androidduo.uiutils.ImageFallbackAwareItem
import co.uk.dormefen.androidduo.utils.Id
import com.google.gson.annotations.SerializedName

data class OfferSearchData(
    @SerializedName("catid") val catId: Id?,
    @SerializedName("companyname") val companyName: String,
    @SerializedName("compid") val compId: Id,
    val id: Id,
    val logos: String,
    @SerializedName("offername") val offerName: String,
    @SerializedName("typeid") val typeId: Id?,
    val s3logos: String? = null,
) : ImageFallbackAwareItem, ListItemDataMappable {

    override val s3Url: String? get() = s3logos
    override val fallbackUrl: String get() = logos

    /**
     * Uses compId, not id, as the item id, and passes the fallback logo as both logos and s3Logos.
     * A null typeId gives empty categories; otherwise categories holds just its int value.
     */
    override fun toListItemData(): ListItemData =
        ListItemData(
            id = compId.asString,
            companyName = companyName,
            logos = fallbackUrl,
            title = offerName,
            categories = typeId?.let { intArrayOf(it.asInt) } ?: intArrayOf(),
            url = s3Url,
            s3Logos = fallbackUrl,
        )
}
