/*
 * Models one flexible entry read by Gson, where SerializedName maps lower-case JSON keys such as
 * imagedetail and navtitle onto camel-case fields. It nests FlexibleDataItem children and meets
 * ImageFallbackAwareItem by returning imageDetail for both image URLs.
 */
package co.uk.dormefen.networkv4.globaldatas.homepage

import co.uk.dormefen.networkv4.globaldatas.IntentParcelable
import co.uk.dormefen.networkv4.uiutils.ImageFallbackAwareItem
import co.uk.dormefen.networkv4.utils.FilteredString
import co.uk.dormefen.networkv4.utils.Id

import com.google.gson.annotations.SerializedName

data class FlexibleData(
    val footer: FilteredString,
    val hide: Boolean,
    @SerializedName("imagedetail")
    val imageDetail: String,
    @SerializedName("imagehome")
    val imageHome: String,
    val intro: FilteredString,
    val items: List<FlexibleDataItem>,
    @SerializedName("navtitle")
    val navTitle: FilteredString,
    val random: Boolean,
    val title: FilteredString,
    val id: Id
) : IntentParcelable, ImageFallbackAwareItem {
    override val s3Url: String get() {
        return imageDetail
    }

    /**
     * Reads the same field as s3Url, so the fallback yields the identical imageDetail string.
     */
    override val fallbackUrl: String get() {
        return imageDetail
    }
}
