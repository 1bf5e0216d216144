/*
 * Declares a form-encoded Retrofit POST that registers a user by sending each profile value as a
 * form field, and parses the reply into Registration.
 */
package co.uk.dormefen.androidduo.client

import co.uk.dormefen.androidduo.client.factory.ResponseHandlingAdapter
import co.uk.dormefen.androidduo.globaldatas.registation.Registration

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * This constant is public rather than private, so code outside this file can use the register
 * path.
 */
const val REGISTER_URI = "user/register.php"

interface RegistrationClient {
    /**
     * All fourteen parameters are required; mobileConsent is sent as mobileOptIn and
     * secondaryEmail as spareemail.
     */
    @POST(REGISTER_URI)
    @FormUrlEncoded
    fun register(
        @Field("firstname") firstName: String,
        @Field("lastname") lastName: String,
        @Field("county") county: Int,
        @Field("usertype") userType: String,
        @Field("position") position: String,
        @Field("trust") trust: Int,
        @Field("password") password: String,
        @Field("displayname") displayName: String,
        @Field("email") email: String,
        @Field("mobile") mobile: String,
        @Field("mobileOptIn") mobileConsent: Int,
        @Field("newsletter") newsletter: Int,
        @Field("spareemail") secondaryEmail: String,
        @Field("countryCode") countryCode: String
    ): ResponseHandlingAdapter.MyCall<Registration>
}
