/*
 * Declares a Retrofit GET that finds offers within a distance of a latitude and longitude, and
 * parses the reply into OfferMapSearch.
 */
package co.uk.dormefen.androidduo.client

import co.uk.dormefen.androidduo.client.factory.ResponseHandlingAdapter
import co.uk.dormefen.androidduo.globaldatas.offermapsearch.OfferMapSearch
import co.uk.dormefen.androidduo.services.getService

import retrofit2.http.GET
import retrofit2.http.Query

private const val OFFER_NEAREST_API = "offer/nearest.php"

interface OfferMapClient {
    /**
     * Retrofit leaves out a null cid, so by default no company filter is sent; service defaults to
     * getService() and limit to 300 on each call.
     */
    @GET(OFFER_NEAREST_API)
    fun getOfferByLocation(
        @Query("distance") distance: Int,
        @Query("lat") latitude: Float,
        @Query("lon") longitude: Float,
        @Query("cid") cid: String? = null,
        @Query("service") service: String = getService(),
        @Query("limit") limit: Int = 300
    ): ResponseHandlingAdapter.MyCall<OfferMapSearch>
}
