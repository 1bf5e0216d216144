/*
 * Named place with latitude and longitude; Gson fills name from the JSON key "location".
 */
package co.uk.dormefen.networkv4.globaldatas.location

import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("location")
    val name: String,
    val lat: Float,
    val lon: Float,
    val country: String = "United Kingdom",
    val priority: Int = 0,
)
