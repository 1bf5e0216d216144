/*
 * Declares a form-encoded Retrofit POST that logs a renewal banner interaction from four string
 * fields.
 */
package co.uk.dormefen.androidduo.client

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

private const val RENEWAL_INTERACTION_URI_POST = "logging/renewal_interaction.php"

interface RenewalBannerClient {
    /**
     * It returns Call<Void>, so no response body is parsed into a model.
     */
    @FormUrlEncoded
    @POST(RENEWAL_INTERACTION_URI_POST)
    fun loggingRenewalInteraction(
        @Field("type") type: String,
        @Field("page") page: String,
        @Field("stage") stage: String,
        @Field("clickLocation") clickLocation: String
    ): Call<Void>
}
