/*
 * Declares the GET that asks the server for an offer's redirect page.
 */
package co.uk.dormefen.networkv4.client

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

private const val OFFER_REDIRECT_CLIENT = "offer/redirect.php"

interface OfferClient {

    /**
     * Returns the raw ResponseBody without conversion, and the jwt travels as a URL query
     * parameter.
     */
    @GET(OFFER_REDIRECT_CLIENT)
    fun getOfferRedirectPage(@Query("uid") userId: Int, @Query("cid") companyId: Int, @Query("oid") offerId: Int,
                             @Query("type") type: Int, @Query("jwt") jwt: String): Call<ResponseBody>

}
