/*
 * Declares the Retrofit endpoints for the help area: fetching the FAQ and sending a help request,
 * both returned as MyCall.
 */
package co.uk.dormefen.networkv4.client

import co.uk.dormefen.networkv4.client.factory.MyCall
import co.uk.dormefen.networkv4.globaldatas.GenericResponse
import co.uk.dormefen.networkv4.globaldatas.faq.FAQ
import retrofit2.http.GET
import retrofit2.http.Query

const val FAQ_URI_GET = "help/faq.php"
const val HELP_REQUEST_URI = "help/request.php"

interface HelpClient {

    /**
     * Retrofit sends version=4 unless the caller passes another value.
     */
    @GET(FAQ_URI_GET)
    fun getFAQ(@Query("version") version: String = "4"): MyCall<FAQ>

    @GET(HELP_REQUEST_URI)
    fun requestHelp(@Query("email") email: String, @Query("message") message: String): MyCall<GenericResponse>

}
