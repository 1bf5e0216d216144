/*
 * Holds a place with coordinates as a LOCATION search entry; the JSON key "location" fills its
 * name.
 */
package co.uk.dormefen.androidduo.globaldatas.location

import co.uk.dormefen.androidduo.search.data.SearchData
import co.uk.dormefen.androidduo.search.data.SearchType
import com.google.gson.annotations.SerializedName

/**
 * The same name also goes up to SearchData.
 */
data class Location(
        @SerializedName("location") override val name: String,
        val lat: Float,
        val lon: Float,
        val country: String = "United Kingdom",
        val priority: Int = 0
): SearchData(name = name, type = SearchType.LOCATION)
