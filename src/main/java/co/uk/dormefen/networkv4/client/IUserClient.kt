/*
 * Declares the Retrofit endpoints for reading and updating the signed-in user's email, marketing
 * flags, profile, service type and password. The paths are relative, so Retrofit resolves each one
 * against the base URL that the client is built with. No user id is passed to the read endpoints,
 * so the user is identified by whatever the shared Retrofit setup adds to each request.
 */
package co.uk.dormefen.networkv4.client

import co.uk.dormefen.networkv4.client.factory.MyCall
import co.uk.dormefen.networkv4.globaldatas.user.email.EmailResponse
import co.uk.dormefen.networkv4.globaldatas.user.marketing.UserMarketing
import co.uk.dormefen.networkv4.globaldatas.user.profile.UserProfile
import co.uk.dormefen.networkv4.globaldatas.user.service.UserServiceType
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

const val USER_EMAIL_RETRIEVE_URI = "user/email/retrieve.php"
const val USER_MARKETING_RETRIEVE_URI = "user/marketing/retrieve.php"
const val USER_MARKETING_UPDATE_URI = "user/marketing/update.php"
const val USER_PASSWORD_CHANGE_URI = "user/password/change.php"
const val USER_PROFILE_RETRIEVE_URI = "user/profile/retrieve.php"
const val USER_PROFILE_SERVICE_RETRIEVE_URI = "user/profile/service/retrieve.php"
const val USER_PROFILE_SERVICE_UPDATE_URI = "user/profile/service/update.php"
const val USER_PROFILE_UPDATE_URI = "user/profile/update.php"

interface IUserClient {
    @GET(USER_EMAIL_RETRIEVE_URI)
    fun retrieveEmailData(): MyCall<EmailResponse>

    @GET(USER_MARKETING_RETRIEVE_URI)
    fun retrieveMarketing(): MyCall<UserMarketing>

    @GET(USER_PROFILE_RETRIEVE_URI)
    fun retrieveProfile(): MyCall<UserProfile>

    @GET(USER_PROFILE_SERVICE_RETRIEVE_URI)
    fun retrieveService(): MyCall<UserServiceType>

    /**
     * The three preferences travel as integer query parameters on a GET, and the response is
     * parsed as UserServiceType.
     */
    @GET(USER_MARKETING_UPDATE_URI)
    fun updateMarketing(
            @Query("email") email: Int,
            @Query("mobile") mobile: Int,
            @Query("personalised") personalised: Int
    ): MyCall<UserServiceType>

    /**
     * Form-encoded POST, so both passwords go in the request body rather than in the URL.
     */
    @FormUrlEncoded
    @POST(USER_PASSWORD_CHANGE_URI)
    fun updatePassword(
            @Field("password") password: String,
            @Field("previous") prevPassword: String
    ): MyCall<UserServiceType>

    /**
     * All three values are non-null here and sent as query parameters.
     */
    @GET(USER_PROFILE_UPDATE_URI)
    fun updateProfile(
            @Query("dob") dob: String,
            @Query("gender") gender: String,
            @Query("mobile") mobile: String
    ): MyCall<UserProfile>

    /**
     * Sends the chosen service type as the integer query parameter tid.
     */
    @GET(USER_PROFILE_SERVICE_UPDATE_URI)
    fun updateService(@Query("tid") tId: Int): MyCall<UserServiceType>

}
