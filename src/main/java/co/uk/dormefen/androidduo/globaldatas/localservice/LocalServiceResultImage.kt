/*
 * Image entry, where Gson reads the JSON key "imageurl" into url.
 */
package co.uk.dormefen.androidduo.globaldatas.localservice

import com.google.gson.annotations.SerializedName

data class LocalServiceResultImage (
    val height: Int,
@SerializedName("imageurl")
    val url: String,
    val width: Int
)
