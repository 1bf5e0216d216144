/*
 * Declares the two-factor calls as form-encoded POSTs that all send a uid field. The TOTP code,
 * and the secret key when enabling, go in the X-Duo request headers rather than in the form body.
 * request and verify both use paths under 2fa/disable, while forceDisableRequest identifies the
 * user by mobile number.
 */
package co.uk.dormefen.networkv4.client

import co.uk.dormefen.networkv4.client.factory.MyCall
import co.uk.dormefen.networkv4.globaldatas.twofactor.TwoFactorConfirmResponse
import co.uk.dormefen.networkv4.globaldatas.twofactor.TwoFactorEnableResponse
import co.uk.dormefen.networkv4.globaldatas.twofactor.TwoFactorRequestResponse
import co.uk.dormefen.networkv4.globaldatas.twofactor.TwoFactorVerifyResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface TwoFactorClient {

    /**
     * Posts the one-time code in the TOTP header, with the uid in the form body.
     */
    @POST(TWO_FACTOR_CONFIRM_URL)
    @FormUrlEncoded
    fun confirm(@Header(HEADER_TOTP) totp: String, @Field("uid") uid: String):
            MyCall<TwoFactorConfirmResponse>

    /**
     * Needs both the secret key and a current code. Both go in headers, and only uid goes in the
     * form body.
     */
    @POST(TWO_FACTOR_ENABLE_URL)
    @FormUrlEncoded
    fun enable(
            @Header(HEADER_SECRET_KEY) secretKey: String,
            @Header(HEADER_TOTP) totp: String,
            @Field("uid") uid: String):
            MyCall<TwoFactorEnableResponse>

    /**
     * Sends the mobile number as a form field, with no TOTP header.
     */
    @POST(TWO_FACTOR_FORCE_DISABLE_REQUEST_URL)
    @FormUrlEncoded
    fun forceDisableRequest(@Field("mobile") mobile: String, @Field("uid") uid: String):
            MyCall<TwoFactorRequestResponse>

    /**
     * Takes only uid. Its path constant is the one under 2fa/disable/request.
     */
    @POST(TWO_FACTOR_DISABLE_REQUES_URL)
    @FormUrlEncoded
    fun request(@Field("uid") uid: String):
            MyCall<TwoFactorRequestResponse>

    /**
     * Its constant is named for verify, but its path lies under 2fa/disable, next to request.
     */
    @POST(TWO_FACTOR_VERIFY_URL)
    @FormUrlEncoded
    fun verify(@Header(HEADER_TOTP) totp: String, @Field("uid") uid: String):
            MyCall<TwoFactorVerifyResponse>

    /**
     * These constants are private and const so the annotations can use them while they stay inside
     * this interface.
     */
    companion object {
        private const val HEADER_SECRET_KEY = "X-Duo-SecretKey"
        private const val HEADER_TOTP = "X-Duo-Totp"
        private const val TWO_FACTOR_CONFIRM_URL = "2fa/confirm.php"
        private const val TWO_FACTOR_DISABLE_REQUES_URL = "2fa/disable/request.php"
        private const val TWO_FACTOR_ENABLE_URL = "2fa/enable.php"
        private const val TWO_FACTOR_FORCE_DISABLE_REQUEST_URL = "2fa/forcedisable/request.php"
        private const val TWO_FACTOR_VERIFY_URL = "2fa/disable/verify.php"
    }
}
