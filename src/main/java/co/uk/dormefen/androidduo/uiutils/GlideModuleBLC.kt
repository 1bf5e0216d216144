/*
 * Holds shared Glide request options: full encode quality, disk caching of all data, RGB_565
 * decoding, centre-inside scaling and memory caching on. The signature is fixed when this value is
 * first initialised.
 */
package co.uk.dormefen.androidduo.uiutils

import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey

internal val DEFAULT_OPTIONS = RequestOptions()
//Day-based signature, so the cache key changes every new day.
    .signature(ObjectKey(System.currentTimeMillis()/86400000))
    .encodeQuality(100)
    .diskCacheStrategy(DiskCacheStrategy.ALL)
    .format(DecodeFormat.PREFER_RGB_565)
    .centerInside()
    .skipMemoryCache(false)
