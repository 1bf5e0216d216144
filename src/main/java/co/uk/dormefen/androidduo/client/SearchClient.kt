/*
 * Declares two Retrofit GETs for offers, a paged category listing and a paged text search, and
 * parses both into OfferSearch.
 */
package co.uk.dormefen.androidduo.client

import co.uk.dormefen.androidduo.client.factory.ResponseHandlingAdapter
import co.uk.dormefen.androidduo.globaldatas.offersearch.OfferSearch
import co.uk.dormefen.androidduo.services.getService

import retrofit2.http.GET
import retrofit2.http.Query

private const val OFFER_LIST_URI_GET = "offer/list.php"
private const val SEARCH_URI = "offer/search.php"

interface SearchClient {
    /**
     * A null categoryId or typeId leaves that query out, so a call with no arguments lists page 1
     * of 20 offers by popularity for the service from getService().
     */
    @GET(OFFER_LIST_URI_GET)
    fun getOffers(
        @Query("catid") categoryId: Int? = null,
        @Query("service") service: String = getService(),
        @Query("typeid") typeId: Int? = null,
        @Query("page") pageNumber: Int = 1,
        @Query("pagesize") pageSize: Int = 20,
        @Query("sort") sort: String = "popularity"
    ): ResponseHandlingAdapter.MyCall<OfferSearch>

    /**
     * The search term is required; no sort is sent, and page and pagesize default to 1 and 20.
     */
    @GET(SEARCH_URI)
    fun searchOffer(
        @Query("term") searchTerm: String,
        @Query("service") service: String = getService(),
        @Query("page") page: Int = 1,
        @Query("pagesize") pageSize: Int = 20
    ): ResponseHandlingAdapter.MyCall<OfferSearch>
}
