/*
 * Extends the shared user client with one form-encoded POST that updates an email address of a
 * given type, returning a ChangeEmail call.
 */
package co.uk.dormefen.androidduo.client

import co.uk.dormefen.networkv4.client.IUserClient
import co.uk.dormefen.networkv4.client.factory.MyCall
import co.uk.dormefen.networkv4.globaldatas.mergeaccount.ChangeEmail
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

const val USER_EMAIL_UPDATE_URI = "user/email/update.php"

interface UserClient: IUserClient {

    /**
     * Unlike the merge endpoint, no uid field is sent with this request.
     */
    @FormUrlEncoded
    @POST(USER_EMAIL_UPDATE_URI)
    fun updateEmail(@Field("email") email: String, @Field("type") emailType: String): MyCall<ChangeEmail>
}
