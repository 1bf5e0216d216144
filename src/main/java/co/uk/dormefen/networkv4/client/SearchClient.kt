/*
 * Defines two offer GET queries, free-text search and category listing, that both return paged
 * OfferSearch results.
 */
package co.uk.dormefen.networkv4.client

import co.uk.dormefen.networkv4.client.factory.MyCall
import co.uk.dormefen.networkv4.globaldatas.offersearch.OfferSearch
import retrofit2.http.GET
import retrofit2.http.Query

private const val OFFER_LIST_URI_GET = "offer/list.php"

private const val SEARCH_URI = "offer/search.php"

interface SearchClient {

    /**
     * page defaults to 1, but pageSize has no default and must always be passed.
     */
    @GET(SEARCH_URI)
    fun searchOffer(@Query("term") searchTerm: String, @Query("service") service: String, @Query("page") page: Int = 1, @Query("pagesize") pageSize: Int):
            MyCall<OfferSearch>

    @GET(OFFER_LIST_URI_GET)
    fun getOffers(@Query("catid") categoryId: Int? = null, @Query("service") service: String,
                  @Query("typeid") typeId: Int? = null, @Query("page") pageNumber: Int = 1,
                  @Query("pagesize") pageSize: Int, @Query("sort") sort: String = "popularity"):
            MyCall<OfferSearch>
}
