/*
 * Looks up postcode locations through the injected OpenStreetMapClient, in a suspend form and a
 * callback form. Each first checks the search text and, if the check fails, returns an empty list
 * without making a request; the suspend form uses PostcodeValidator, and the callback form uses
 * the local pattern check. Results are kept only when their postcode contains the search text,
 * ignoring case, and are turned into Location values.
 */
package co.uk.dormefen.androidduo.search.services

import co.uk.dormefen.androidduo.globaldatas.openstreet.toLocation
import co.uk.dormefen.androidduo.uiutils.PostcodeValidator
import co.uk.dormefen.networkv4.client.OpenStreetMapClient
import co.uk.dormefen.networkv4.globaldatas.location.Location
import co.uk.dormefen.networkv4.globaldatas.openstreet.OpenStreetResponseItem
import org.koin.core.component.KoinComponent
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.koin.core.component.inject

class OpenStreetAPIService : KoinComponent {

    private val client : OpenStreetMapClient by inject()

    suspend fun searchPostcodes (search: String): List<Location> {
        return if (!PostcodeValidator.validate(search)) emptyList()
        else suspendCoroutine<List<OpenStreetResponseItem>> { cont -> client.getPostcodes(search) { cont.resume(it) } }.filter { it.matches(search) }.onEach {
            println("OPEN_STREET_API RESULT: $it")
        }.map { it.toLocation() }
    }

    fun searchPostcodes (search: String, onResponse: (List<Location>) -> Unit) {
        if (isValidPostcodePattern(search)) {
            val result = mutableListOf<Location>()
            // map is used only to fill result; the cast to String holds because the filter drops
            // null postcodes.
            client.getPostcodes(search) { list ->
                list.filter { it.address.postcode?.contains(search, true) == true }.map { item ->
                    result.add(Location(
                        name = item.address.postcode as String,
                        lat = item.lat.toFloat(),
                        lon = item.lon.toFloat())
                    )
                }
                onResponse(result)
            }
        } else onResponse(emptyList())
    }

// Expects two space-separated parts: a short outward code and an inward part starting with a digit
private fun isValidPostcodePattern(search: String): Boolean {
    // "M1 1AE" passes because "M1" matches the regex and "1AE" starts with a digit; "SW1A 1AA"
    // fails because the regex allows no letter after the digits.
    val parts = search.split(" ")
    return (parts.size == 2 && parts[0].length < 5 && POSTCODE_REGEX_PART_1.matches(parts[0]) && parts[1].isNotEmpty() && parts[1][0].isDigit())
}
}

fun OpenStreetResponseItem.matches (filter: String) = address.postcode?.contains(filter, true) == true
private val POSTCODE_REGEX_PART_1 = "([A-Za-z]{1,2})\\d{1,2}".toRegex()
