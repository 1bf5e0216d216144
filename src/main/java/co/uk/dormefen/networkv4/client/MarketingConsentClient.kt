/*
 * Declares the Retrofit endpoints for marketing consents. Two GETs read all consents or only the
 * absent ones. A form POST updates consents from a free-form field map, and a suspend POST updates
 * push status.
 */
package co.uk.dormefen.networkv4.client

import co.uk.dormefen.networkv4.client.factory.MyCall
import co.uk.dormefen.networkv4.globaldatas.user.consents.MarketingConsentRetrieveResponse
import co.uk.dormefen.networkv4.globaldatas.user.consents.MarketingConsentUpdatePushResponse
import co.uk.dormefen.networkv4.globaldatas.user.consents.MarketingConsentUpdateResponse
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MarketingConsentClient {

    companion object {
        /**
         * Shared path prefix; each endpoint below is built from it at compile time.
         */
        private const val domain = "user/consent"
        private const val ALL_URL = "$domain/retrieveAll.php"
        private const val ABSENT_URL = "$domain/retrieveAbsent.php"
        private const val UPDATE_URL = "$domain/update.php"
        private const val UPDATE_PUSH_URL = "$domain/updatePush.php"
    }

    @GET(ALL_URL)
    fun retrieveAll(): MyCall<MarketingConsentRetrieveResponse>

    /**
     * Sends event=login unless the caller passes another event name.
     */
    @GET(ABSENT_URL)
    fun retrieveAbsent(@Query("event") event: String = "login"): MyCall<MarketingConsentRetrieveResponse>

    /**
     * Each map entry becomes one form field, so the caller decides which consent keys are sent.
     */
    @FormUrlEncoded
    @POST(UPDATE_URL)
    fun update(@FieldMap body: Map<String, String>): MyCall<MarketingConsentUpdateResponse>

    /**
     * Suspend call: it returns the parsed response directly and throws on failure instead of
     * returning a MyCall.
     */
    @FormUrlEncoded
    @POST(UPDATE_PUSH_URL)
    suspend fun updatePush(
        @Field("userId") userId: String,
        @Field("status") status: Int
    ): MarketingConsentUpdatePushResponse
}
