/*
 * Declares the two password recovery calls as form POSTs. reset sends an email and an optional
 * mobile number, and set sends an authcode with the new password.
 */
package co.uk.dormefen.networkv4.client

import co.uk.dormefen.networkv4.client.factory.MyCall
import co.uk.dormefen.networkv4.globaldatas.login.ForgotPassword
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Both paths are also listed as literals in NON_AUTH_URLS.
 */
const val USER_PASSWORD_RESET = "user/password/reset.php"
const val USER_PASSWORD_SET = "user/password/set.php"


interface ForgotPasswordClient {

    @FormUrlEncoded
    @POST(USER_PASSWORD_RESET)
    fun reset(
        @Field(EMAIL) email: String,
        @Field(MOBILE_NUMBER) mobile: String? = null
    ): MyCall<ForgotPassword>

    @FormUrlEncoded
    @POST(USER_PASSWORD_SET)
    fun set(
        @Field(AUTHCODE) authCode: String,
        @Field(PASSWORD) password: String
    ): MyCall<ForgotPassword>

    companion object {

        private const val AUTHCODE = "authcode"
        private const val PASSWORD = "password"
    }
}
