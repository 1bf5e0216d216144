/*
 * One local service result, where the first image supplies both image URLs and the distance is
 * given either raw or formatted.
 */
package co.uk.dormefen.androidduo.globaldatas.localservice

import android.content.Context

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.uiutils.ImageFallbackAwareItem
import co.uk.dormefen.androidduo.utils.Id

import com.google.gson.annotations.SerializedName

data class LocalServiceResultData (
    val cid: Id,
    val images: List<LocalServiceResultImage>,
    @SerializedName("locationname")
    private val locationName: String,
    private val miles: Double,
    val name: String
) : ImageFallbackAwareItem {

    /**
     * Both URLs read images[0], so an empty images list throws here.
     */
    override val s3Url: String
        get() = images[0].url

    override val fallbackUrl: String
        get() = images[0].url

    fun getDistanceInMiles(context: Context): String {
        // Rounds to one decimal in the default locale, e.g. 3.14159 gives "3.1 " followed by the
        // miles string resource.
        return String.format("%.1f " + context.getString(R.string.miles), miles)
    }

    fun getDistanceInMiles(): Double {
        return miles
    }
}
