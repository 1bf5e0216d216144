/*
 * Holds one group entry from the homepage JSON, with Gson matching the serialized key names, and
 * presents it both as a slider item and as an image that has a fallback.
 */
package co.uk.dormefen.androidduo.globaldatas.homepage

import co.uk.dormefen.androidduo.main.home.data.ISliderItem
import co.uk.dormefen.androidduo.uiutils.ImageFallbackAwareItem
import co.uk.dormefen.androidduo.utils.FilteredString
import co.uk.dormefen.androidduo.utils.Id

import com.google.gson.annotations.SerializedName

data class GroupItem(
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
    override val s3image: String = "",
    override val s3logos: String = "",
) : ISliderItem, ImageFallbackAwareItem {
    /**
     * The primary image is s3image, while the fallback below uses logos rather than image.
     */
    override val s3Url: String
        get() = s3image

    override val fallbackUrl: String
        get() = logos
}
