/*
 * Declares the GET that finds offers near a coordinate within a distance for a given service.
 */
package co.uk.dormefen.networkv4.client

import co.uk.dormefen.networkv4.client.factory.MyCall
import co.uk.dormefen.networkv4.globaldatas.offermapsearch.OfferMapSearch
import retrofit2.http.GET
import retrofit2.http.Query

private const val OFFER_NEAREST_API = "offer/nearest.php"

interface OfferMapClient {

    /**
     * A null cid is left out of the query by Retrofit, and limit defaults to 300 results.
     */
    @GET(OFFER_NEAREST_API)
    fun getOfferByLocation(@Query("distance") distance: Int,
                           @Query("lat") latitude: Float,
                           @Query("lon") longitude: Float,
                           @Query("cid") cid: String? = null,
                           @Query("service") service: String,
                           @Query("limit") limit: Int = 300): MyCall<OfferMapSearch>
}
