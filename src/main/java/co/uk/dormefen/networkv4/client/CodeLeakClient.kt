/*
 * Declares a suspend form POST that reports a code leak with code, url, company, message and user
 * id. It returns the decoded GenericResponse directly instead of a MyCall.
 */
package co.uk.dormefen.networkv4.client

import co.uk.dormefen.networkv4.globaldatas.GenericResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

private const val CODE_LEAK_REPORT_POST = "offer/codereport.php"

interface CodeLeakClient {

    @FormUrlEncoded
    @POST(CODE_LEAK_REPORT_POST)
    suspend fun reportCodeLeak(
        @Field("code") code: String,
        @Field("url") url: String,
        @Field("company") company: String,
        @Field("message") message: String,
        @Field("uid") userId: String
    ): GenericResponse
}
