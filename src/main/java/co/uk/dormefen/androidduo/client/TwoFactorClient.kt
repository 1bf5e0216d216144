/*
 * Declares form-encoded Retrofit POST calls for two-factor authentication: enable, confirm,
 * disable request, forced disable request and disable verify. Every call sends the user id as the
 * uid form field and wraps its typed response in ResponseHandlingAdapter.MyCall. The uid default
 * is read from the shared userId each time a call is made, and Retrofit leaves a null field out of
 * the form. Enable, confirm and verify carry the one-time code in a header, and enable also sends
 * a secret key header.
 */
package co.uk.dormefen.androidduo.client

import co.uk.dormefen.androidduo.client.factory.ResponseHandlingAdapter
import co.uk.dormefen.androidduo.globaldatas.twofactor.TwoFactorConfirmResponse
import co.uk.dormefen.androidduo.globaldatas.twofactor.TwoFactorEnableResponse
import co.uk.dormefen.androidduo.globaldatas.twofactor.TwoFactorRequestResponse
import co.uk.dormefen.androidduo.globaldatas.twofactor.TwoFactorVerifyResponse
import co.uk.dormefen.androidduo.services.userId

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * interface TwoFactorClient() : it defines a list two factor authentication endpoint for different purpose
 *
 */
interface TwoFactorClient {

    @FormUrlEncoded
    @POST(TWO_FACTOR_ENABLE_URL)
    fun enable(
            @Header(HEADER_SECRET_KEY) secretKey: String,
            @Header(HEADER_TOTP) totp: String,
            @Field("uid") uid: String? = userId
    ): ResponseHandlingAdapter.MyCall<TwoFactorEnableResponse>

    @FormUrlEncoded
    @POST(TWO_FACTOR_CONFIRM_URL)
    fun confirm(
            @Header(HEADER_TOTP) totp: String,
            @Field("uid") uid: String? = userId
    ): ResponseHandlingAdapter.MyCall<TwoFactorConfirmResponse>

    @FormUrlEncoded
    @POST(TWO_FACTOR_DISABLE_REQUES_URL)
    fun request(
            @Field("uid") uid: String? = userId
    ): ResponseHandlingAdapter.MyCall<TwoFactorRequestResponse>

    /**
     * Unlike request, this also posts the mobile number, yet both replies parse into
     * TwoFactorRequestResponse.
     */
    @FormUrlEncoded
    @POST(TWO_FACTOR_FORCE_DISABLE_REQUEST_URL)
    fun forceDisableRequest(
            @Field("mobile") mobile: String,
            @Field("uid") uid: String? = userId
    ): ResponseHandlingAdapter.MyCall<TwoFactorRequestResponse>

    @FormUrlEncoded
    @POST(TWO_FACTOR_VERIFY_URL)
    fun verify(
            @Header(HEADER_TOTP) totp: String,
            @Field("uid") uid: String? = userId
    ): ResponseHandlingAdapter.MyCall<TwoFactorVerifyResponse>

    /**
     * Header names and paths are compile-time constants here so the annotations above can refer to
     * them.
     */
    companion object {

        private const val HEADER_SECRET_KEY = "X-Duo-SecretKey"

        private const val HEADER_TOTP = "X-Duo-Totp"

        private const val TWO_FACTOR_ENABLE_URL = "2fa/enable.php"

        private const val TWO_FACTOR_CONFIRM_URL = "2fa/confirm.php"

        private const val TWO_FACTOR_DISABLE_REQUES_URL = "2fa/disable/request.php"

        private const val TWO_FACTOR_FORCE_DISABLE_REQUEST_URL = "2fa/forcedisable/request.php"

        private const val TWO_FACTOR_VERIFY_URL = "2fa/disable/verify.php"
    }

}
