/*
 * One image's size and URL, read from the JSON "imageurl" key.
 */
package co.uk.dormefen.networkv4.globaldatas.localservice

import com.google.gson.annotations.SerializedName

data class LocalServiceResultImage(val height: Int, @SerializedName("imageurl") val url: String, val width: Int)
