package co.uk.dormefen.networkv4.globaldatas.homepage

import co.uk.dormefen.networkv4.uiutils.ImageFallbackAwareItem
import co.uk.dormefen.networkv4.utils.FilteredString
import co.uk.dormefen.networkv4.utils.Id

import com.google.gson.annotations.SerializedName

data class FlexibleDataItem(
    val auth: Boolean,
    val cid: Id,
    val expires: String,
    val hide: Boolean,
    @SerializedName("imagelist")
    val imageList: String,
    @SerializedName("s3imagelist")
    val s3image: String? = null,
    val mode: FlexibleItemMode,
    val oid: Id,
    val subtitle: FilteredString,
    val tid: Id,
    val title: FilteredString,
    val url: String
) : ImageFallbackAwareItem {
    /**
     * Nullable: s3image is null when the JSON has no s3imagelist, leaving imageList from
     * fallbackUrl as the usable source.
     */
    override val s3Url: String? get() {
        return s3image
    }

    override val fallbackUrl: String get() {
        return imageList
    }
}
