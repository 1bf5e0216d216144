/*
 * Calls an offer endpoint to fetch a Company, either by company id alone or by offer id plus
 * company id, and declares a POST that logs slider interactions. The two fetches share one path
 * and differ only in the query keys they send.
 */
package co.uk.dormefen.androidduo.client

import co.uk.dormefen.androidduo.client.factory.ResponseHandlingAdapter.MyCall
import co.uk.dormefen.androidduo.globaldatas.company.companyoffer.Company
import co.uk.dormefen.androidduo.services.service as defaultService

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

private const val COMPANY_URI_GET = "offer/retrieve.php"

private const val SLIDER_INTERACTION_URI_POST = "logging/slider_interaction.php"

internal interface CompanyClient {
    @GET(COMPANY_URI_GET)
    fun getCompanyById(
        @Query(CLIENT_COMPANY_ID) companyId: String,
        @Query(SERVICE) service: String = defaultService
    ): MyCall<Company>

    /**
     * Same path as getCompanyById. It differs only by also sending the offer id under the "id"
     * key.
     */
    @GET(COMPANY_URI_GET)
    fun getCompanyByOfferId(
        @Query(CLIENT_ID) offerId: String,
        @Query(CLIENT_COMPANY_ID) companyId: String,
        @Query(SERVICE) service: String = defaultService
    ): MyCall<Company>

    /**
     * Returns plain Call<Void>, not MyCall, so the response body is discarded and the MyCall
     * wrapper used elsewhere is bypassed.
     */
    @FormUrlEncoded
    @POST(SLIDER_INTERACTION_URI_POST)
    fun logSliderInteraction(
        @Field(CLIENT_OFFER_ID) offerId: String,
        @Field(CLIENT_COMPANY_ID) companyId: String,
        @Field(SLIDER_NAME) sliderName: String
    ): Call<Void>
}
