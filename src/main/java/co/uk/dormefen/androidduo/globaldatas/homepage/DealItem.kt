/*
 * Maps one offer's JSON fields onto ISliderItem and ImageFallbackAwareItem, so a single object
 * serves both interfaces.
 */
package co.uk.dormefen.androidduo.globaldatas.homepage

import co.uk.dormefen.androidduo.main.home.data.ISliderItem
import co.uk.dormefen.androidduo.uiutils.ImageFallbackAwareItem
import co.uk.dormefen.androidduo.utils.FilteredString
import co.uk.dormefen.androidduo.utils.Id

import com.google.gson.annotations.SerializedName

data class DealItem(
    @SerializedName("companyname")
    override val companyName: FilteredString,
    @SerializedName("compid")
    override val compId: Id,
    @SerializedName("id")
    override val offerId: Id,
    override val image: String,
    override val logos: String,
    @SerializedName("offername")
    override val offerName: FilteredString,
    override val s3image: String? = null,
    override val s3logos: String? = null
) : ISliderItem, ImageFallbackAwareItem {
    /**
     * The primary image URL is s3image, which is null when the payload omits it.
     */
    override val s3Url: String?
        get() = s3image

    /**
     * The fallback is always the logos string, not s3logos or image.
     */
    override val fallbackUrl: String
        get() = logos
}
