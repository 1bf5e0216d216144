package co.uk.dormefen.networkv4.globaldatas.homepage

import com.google.gson.annotations.SerializedName

/**
 * Carries an optional image URL read from the "appboy_image_url" key, null when the key is absent.
 */
data class Extra(
        @SerializedName("appboy_image_url") val image: String? = null
)
