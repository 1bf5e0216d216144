/*
 * Declares a form-encoded POST that reports a code together with its URL, company and message for
 * a user, returning a GenericResponse.
 */
package co.uk.dormefen.androidduo.client

import co.uk.dormefen.androidduo.client.factory.ResponseHandlingAdapter.MyCall
import co.uk.dormefen.androidduo.globaldatas.GenericResponse
import co.uk.dormefen.androidduo.services.userId as defaultUserId

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

private const val CODE_LEAK_REPORT_POST: String = "offer/codereport.php"

internal interface CodeLeakClient {
    @FormUrlEncoded
    @POST(CODE_LEAK_REPORT_POST)
    fun reportCodeLeak(
        @Field("code") code: String,
        @Field("url") url: String,
        @Field("company") company: String,
        @Field(MESSAGE) message: String,
        @Field(USER_ID) userId: String = defaultUserId
    ): MyCall<GenericResponse>
}
