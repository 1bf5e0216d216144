/*
 * Looks up a company either by company id or by offer id, with both methods using the same
 * retrieve endpoint. Also logs a slider interaction through a Call<Void>, whose response carries
 * no body.
 */
package co.uk.dormefen.networkv4.client

import co.uk.dormefen.networkv4.client.factory.MyCall
import co.uk.dormefen.networkv4.globaldatas.company.companyoffer.Company
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

private const val COMPANY_URI_GET = "offer/retrieve.php"
private const val SLIDER_INTERACTION_URI_POST = "logging/slider_interaction.php"

interface CompanyClient {

    @GET(COMPANY_URI_GET)
    fun getCompanyById(
        @Query(CLIENT_COMPANY_ID) companyId: String,
        @Query(SERVICE) service: String
    ): MyCall<Company>

    /**
     * companyId is nullable, and Retrofit leaves a null query value out of the URL, so this lookup
     * can go by offer id alone.
     */
    @GET(COMPANY_URI_GET)
    fun getCompanyByOfferId(
        @Query(CLIENT_ID) offerId: String,
        @Query(CLIENT_COMPANY_ID) companyId: String?,
        @Query(SERVICE) service: String
    ): MyCall<Company>

    /**
     * Uses plain retrofit2.Call instead of MyCall, so callers handle this call differently from
     * the lookups above.
     */
    @FormUrlEncoded
    @POST(SLIDER_INTERACTION_URI_POST)
    fun logSliderInteraction(
        @Field(CLIENT_OFFER_ID) offerId: String,
        @Field(CLIENT_COMPANY_ID) companyId: String,
        @Field(SLIDER_NAME) sliderName: String
    ): Call<Void>
}
