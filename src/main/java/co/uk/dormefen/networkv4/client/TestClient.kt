/*
 * Declares GET calls for error responses and for creating and reading a token.
 */
package co.uk.dormefen.networkv4.client

import co.uk.dormefen.networkv4.client.factory.MyCall
import co.uk.dormefen.networkv4.globaldatas.GlobalData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

private const val ERROR_BASE_URL = "http://203.0.113.7/BLC_Old/api/private/500.php"

private const val Error_404 = "help/faqs.php"

private const val Error_500 = "private/500.php"

private const val UNIQUE_TOKEN_CREATE_BASE_URL = "http://203.0.113.7/testzone/appsessiontest/create.php"

private const val UNIQUE_TOKEN_GET_BASE_URL = "http://203.0.113.7/testzone/appsessiontest/read.php"

interface TestClient {

    @GET(Error_404)
    fun getError404(): MyCall<GlobalData<Any>>

    @GET
    fun getError500(@Url url: String = ERROR_BASE_URL): MyCall<GlobalData<Any>>

    /**
     * This call and getUniqueToken return a plain Retrofit Call of String rather than MyCall.
     */
    @GET
    fun createUniqueToken(@Url url: String = UNIQUE_TOKEN_CREATE_BASE_URL): Call<String>

    @GET
    fun getUniqueToken(@Url url: String = UNIQUE_TOKEN_GET_BASE_URL): Call<String>
}
