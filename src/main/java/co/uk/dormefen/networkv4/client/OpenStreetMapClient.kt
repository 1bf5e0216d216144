/*
 * Looks up places in Great Britain through the Nominatim search service and returns the matches to
 * a callback. getPostcodes builds the search URL with constructUrl, sends it asynchronously on a
 * private OkHttpClient, and parses a 200 body with the injected Gson into OpenStreetResponse.
 * Every outcome ends in exactly one call to the callback.
 */
package co.uk.dormefen.networkv4.client

import co.uk.dormefen.networkv4.globaldatas.openstreet.OpenStreetResponse
import co.uk.dormefen.networkv4.globaldatas.openstreet.OpenStreetResponseItem

import com.google.gson.Gson
import com.google.gson.JsonParseException

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URLEncoder

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

const val BASE_URL_OPEN_STREET_MAP = "https://nominatim.openstreetmap.org/search"

/**
 * Format template whose single %s takes the URL-encoded search text; results are limited to GB and
 * to 200 items.
 */
private const val OPEN_STREET_MAP_QUERIES = "?q=%s&format=json&addressdetails=1&countrycodes=gb&limit=200"

class OpenStreetMapClient : KoinComponent {
    /**
     * A private client created per instance, separate from any shared Retrofit setup.
     */
    private val okHttpClient = OkHttpClient()
    /**
     * Resolved lazily from Koin on first use, so a Gson definition must be registered before a
     * response is parsed.
     */
    private val gson: Gson by inject()

    /**
     * The callback runs on an OkHttp background thread, not the main thread. It always receives a
     * list: network failures, non-200 codes and unparsable bodies all give an empty list, the same
     * as no matches.
     */
    fun getPostcodes(search: String, onResponse: (List<OpenStreetResponseItem>) -> Unit) {
        val request = Request.Builder().url(constructUrl(search)).build()

        val call = okHttpClient.newCall(request)

        // enqueue returns at once; exactly one of the two callbacks below runs later.
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                onResponse(listOf())
            }

            override fun onResponse(call: Call, response: Response) {
                when (response.code) {
                    HttpURLConnection.HTTP_OK -> {
                        // string() reads the whole body and closes it, so no separate close is
                        // needed on this path.
                        val stringResponse = response.body?.string()
                        if (stringResponse == null) {
                            onResponse(listOf())
                        } else {
                            // A body that is not valid JSON is turned into null here, so it ends
                            // as an empty list below.
                            val parsed: OpenStreetResponse? = try {
                                gson.fromJson(stringResponse, OpenStreetResponse::class.java)
                            } catch (e: JsonParseException) {
                                null
                            }
                            // OpenStreetResponse is handed over as the list itself, falling back
                            // to an empty list when parsing gave null.
                            onResponse(parsed ?: listOf())
                        }
                    }
                    else -> {
                        // The body is not read on this path, so it is closed to release the
                        // connection.
                        response.close()
                        onResponse(listOf())
                    }
                }
            }
        })
    }

    private fun constructUrl(search: String): String {
        // For search "fish & chips", URLEncoder gives "fish+%26+chips", and the URL becomes the
        // base plus "?q=fish+%26+chips&format=json&addressdetails=1&countrycodes=gb&limit=200".
        return BASE_URL_OPEN_STREET_MAP +
                String.format(OPEN_STREET_MAP_QUERIES, URLEncoder.encode(search, "UTF-8"))
    }
}
