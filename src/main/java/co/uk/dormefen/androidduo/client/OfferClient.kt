/*
 * Declares a Retrofit GET for the offer redirect page that returns the raw ResponseBody without
 * parsing it into a model.
 */
package co.uk.dormefen.androidduo.client

import co.uk.dormefen.androidduo.services.getBearerToken

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

private const val OFFER_REDIRECT_CLIENT = "offer/redirect.php"

interface OfferClient {
    /**
     * getBearerToken() supplies the jwt default each time the method is called, and the token is
     * sent as a URL query value.
     */
    @GET(OFFER_REDIRECT_CLIENT)
    fun getOfferRedirectPage(
        @Query("uid") userId: Int,
        @Query("cid") companyId: Int,
        @Query("oid") offerId: Int,
        @Query("type") type: Int,
        @Query("jwt") jwt: String = getBearerToken()
    ): Call<ResponseBody>
}
