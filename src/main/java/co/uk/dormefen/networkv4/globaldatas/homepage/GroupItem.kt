/*
 * Holds one homepage offer read by Gson from the JSON keys named in the annotations, and exposes
 * its S3 image and fallback logo through ImageFallbackAwareItem.
 */
package co.uk.dormefen.networkv4.globaldatas.homepage

import co.uk.dormefen.networkv4.uiutils.ImageFallbackAwareItem
import co.uk.dormefen.networkv4.utils.FilteredString
import co.uk.dormefen.networkv4.utils.Id

import com.google.gson.annotations.SerializedName

/**
 * An item within a group on the app homepage
 */
data class GroupItem(
    @SerializedName("companyname")
    val companyName: FilteredString,
    @SerializedName("compid")
    val compId: Id,
    @SerializedName("id")
    val offerId: Id,
    val image: String,
    val logos: String,
    @SerializedName("offername")
    val offerName: FilteredString,
    val s3image: String = "",
    val s3logos: String = "",
) : ImageFallbackAwareItem {
    /**
     * Returns s3image unchanged, so it is empty when the item was built in Kotlin without that
     * argument.
     */
    override val s3Url: String
        get() = s3image

    /**
     * The fallback comes from logos, not from image or s3logos.
     */
    override val fallbackUrl: String
        get() = logos
}
