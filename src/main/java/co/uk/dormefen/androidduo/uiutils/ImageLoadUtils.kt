/*
 * Loads an item's image into an ImageView with Glide, preferring its s3Url and using its
 * fallbackUrl as the fallback. When s3Url is non-blank, the fallback is attached as Glide's error
 * request, so it loads only if the first load fails. Otherwise the fallback is loaded directly.
 * Every request is fit-centred and always cross-fades. Relative fallback paths are made absolute
 * by constructUrl.
 */
package co.uk.dormefen.androidduo.uiutils

import android.graphics.drawable.Drawable
import android.util.Size
import android.widget.ImageView
import co.uk.dormefen.androidduo.utils.StringUtils
import co.uk.dormefen.networkv4.uiutils.ImageFallbackAwareItem
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

fun setNetworkImageToView(imageView: ImageView, item: ImageFallbackAwareItem) {

    val s3Url = item.s3Url
    val imageUrl = constructUrl(item.fallbackUrl.orEmpty())

    // Null, empty and whitespace-only s3Url values all skip straight to the fallback.
    if (!s3Url.isNullOrBlank()) {
        Glide.with(imageView.context)
            .load(s3Url)
            .error(
                Glide.with(imageView.context)
                    .load(imageUrl)
                    .fitCenter()
                    .transition(DrawableTransitionOptions.with(DrawableAlwaysCrossFadeFactory()))
            )
            .fitCenter()
            .transition(DrawableTransitionOptions.with(DrawableAlwaysCrossFadeFactory()))
            .into(imageView)
    } else {
        Glide.with(imageView.context)
            .load(imageUrl)
            .fitCenter()
            .transition(DrawableTransitionOptions.with(DrawableAlwaysCrossFadeFactory()))
            .into(imageView)
    }
}

/**
 * Extension form of the loader above, loading into the receiver; size, when given, is applied to
 * both requests.
 */
fun ImageView.setNetworkImageToView(item: ImageFallbackAwareItem, size: Size? = null) {
    val imageView = this
    val s3Url = item.s3Url
    val imageUrl = constructUrl(item.fallbackUrl.orEmpty())

    if (!s3Url.isNullOrBlank()) {
        // When a size is given, both requests are overridden to that width and height. Without
        // one, no override is applied.
        fun getFallbackFromGlide(): RequestBuilder<Drawable> = size?.let {
            Glide.with(imageView.context)
                .load(imageUrl)
                .override(it.width, it.height)
        } ?: Glide.with(imageView.context)
            .load(imageUrl)
        // The fallback is built before the main request because it is handed to error().
        val fallbackRequestBuilder = getFallbackFromGlide()
            .fitCenter()
            .transition(DrawableTransitionOptions.with(DrawableAlwaysCrossFadeFactory()))

        fun getRequestBuilder(): RequestBuilder<Drawable> = size?.let {
            Glide.with(imageView.context)
                .load(s3Url)
                .override(it.width, it.height)
        } ?: Glide.with(imageView.context)
            .load(s3Url)
        getRequestBuilder()
            .error(fallbackRequestBuilder)
            .fitCenter()
            .transition(DrawableTransitionOptions.with(DrawableAlwaysCrossFadeFactory()))
            .into(imageView)
    } else {
        fun getFallbackFromGlide(): RequestBuilder<Drawable> = size?.let {
            Glide.with(imageView.context)
                .load(imageUrl)
                .override(it.width, it.height)
        } ?: Glide.with(imageView.context)
            .load(imageUrl)
        getFallbackFromGlide()
            .fitCenter()
            .transition(DrawableTransitionOptions.with(DrawableAlwaysCrossFadeFactory()))
            .into(imageView)
    }
}

/**
 * Any uri not starting with "http" (this includes "https") gets the IMAGE_URL prefix; e.g.
 * "a/b.png" becomes IMAGE_URL + "a/b.png".
 */
fun constructUrl(uri: String): String {
    return if (!uri.startsWith(HTTP_PREFIX)) IMAGE_URL + uri else uri
}

private const val HTTP_PREFIX = "http"
/**
 * Joined from two string resources when this file's top-level values are first initialised.
 */
private val IMAGE_URL = StringUtils.getStringRes("BASE_URL") + StringUtils.getStringRes("IMAGE_EXT")
