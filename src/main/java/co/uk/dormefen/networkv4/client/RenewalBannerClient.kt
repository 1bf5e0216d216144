/*
 * Declares a form POST that logs a user's interaction with the renewal banner.
 */
package co.uk.dormefen.networkv4.client

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RenewalBannerClient {
    /**
     * Call<Void> discards any response body, so callers only learn whether the request succeeded.
     */
    @FormUrlEncoded
    @POST("logging/renewal_interaction.php")
    fun loggingRenewalInteraction(
        @Field("type") type: String,
        @Field("page") page: String,
        @Field("stage") stage: String,
        @Field("clickLocation") clickLocation: String
    ): Call<Void>
}
