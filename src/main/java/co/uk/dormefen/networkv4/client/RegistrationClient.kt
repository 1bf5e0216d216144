/*
 * Declares the form-encoded POST that registers a new user account with profile, employment and
 * consent fields.
 */
package co.uk.dormefen.networkv4.client

import co.uk.dormefen.networkv4.client.factory.MyCall
import co.uk.dormefen.networkv4.globaldatas.registation.Registration
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

const val REGISTER_URI = "user/register.php"

interface RegistrationClient {
    /**
     * Retrofit leaves out any field whose value is null, so trust, isSelfEmployed, employer and
     * businessNumber are only sent when given. The remaining fields are non-null and always sent,
     * including the password in the form body. mobileConsent is sent under the name mobileOptIn.
     */
    @FormUrlEncoded
    @POST(REGISTER_URI)
    fun register(
            @Field("firstname") firstName: String,
            @Field("lastname") lastName: String,
            @Field("county") county: Int,
            @Field("usertype") userType: String,
            @Field("position") position: String,
            @Field("trust") trust: Int?,
            @Field("password") password: String,
            @Field("displayname") displayName: String,
            @Field("email") email: String,
            @Field("mobile") mobile: String,
            @Field("isSelfEmployed") isSelfEmployed: Int?,
            @Field("employer") employer: String?,
            @Field("businessNumber") businessNumber: String?,
            @Field("mobileOptIn") mobileConsent: Int,
            @Field("newsletter") newsletter: Int,
            @Field("countryCode") countryCode: String,
            @Field("gender") gender: String,
            @Field("dateOfBirth") dateOfBirth: String
    ): MyCall<Registration>
}
