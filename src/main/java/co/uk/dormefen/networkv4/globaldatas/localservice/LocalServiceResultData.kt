/*
 * One local service result that supplies both ImageFallbackAwareItem URLs from its image list.
 */
package co.uk.dormefen.networkv4.globaldatas.localservice

import co.uk.dormefen.networkv4.uiutils.ImageFallbackAwareItem
import co.uk.dormefen.networkv4.utils.Id
import com.google.gson.annotations.SerializedName

data class LocalServiceResultData(
    val cid: Id,
    val images: List<LocalServiceResultImage>,
    @SerializedName("locationname") private val locationName: String,
    val miles: Double,
    val name: String
) : ImageFallbackAwareItem {
    /**
     * Both URLs read images[0], so images must hold at least one entry or access throws.
     */
    override val s3Url: String
        get() = images[0].url
    override val fallbackUrl: String
        get() = images[0].url
}
