/*
 * Holds one homepage deal offer, mapping JSON keys such as "compid" and "offername", and supplies
 * image URLs through ImageFallbackAwareItem.
 */
package co.uk.dormefen.networkv4.globaldatas.homepage

import co.uk.dormefen.networkv4.uiutils.ImageFallbackAwareItem
import co.uk.dormefen.networkv4.utils.FilteredString
import co.uk.dormefen.networkv4.utils.Id

import com.google.gson.annotations.SerializedName

data class DealItem(
        @SerializedName("companyname") val companyName: FilteredString,
        @SerializedName("compid") val compId: Id,
        @SerializedName("id") val offerId: Id,
        val image: String,
        val logos: String,
        @SerializedName("offername") val offerName: FilteredString,
        val s3image: String? = null,
        val s3logos: String? = null
): ImageFallbackAwareItem {

    /**
     * Returns s3image, which stays null when the JSON lacks it.
     */
    override val s3Url: String?
        get() = s3image

    /**
     * The fallback is the logos URL, not the image field.
     */
    override val fallbackUrl: String
        get() = logos
}
