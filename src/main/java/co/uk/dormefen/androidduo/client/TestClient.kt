/*
 * Declares Retrofit test endpoints: two error calls wrapped in ResponseHandlingAdapter.MyCall over
 * GlobalData<Any>, and two unique-token calls returning a plain Call<String>. Each bare @GET takes
 * its full address through @Url and defaults it to a private constant, so callers may leave it
 * out.
 */
package co.uk.dormefen.androidduo.client

import co.uk.dormefen.androidduo.client.factory.ResponseHandlingAdapter
import co.uk.dormefen.androidduo.globaldatas.GlobalData

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

private const val ERROR_BASE_URL = "http://203.0.113.7/old/api/private/500.php"

private const val Error_404 = "help/faqs.php"
private const val Error_500 = "private/500.php"

private const val UNIQUE_TOKEN_GET_BASE_URL = "http://203.0.113.7/testzone/appsessiontest/read.php"
private const val UNIQUE_TOKEN_CREATE_BASE_URL = "http://203.0.113.7/testzone/appsessiontest/create.php"

/**
 * interface TestClient(): it references a list of endpoint for some testing purpose
 *
 */
interface TestClient {

    /**
     * A relative path, so it is resolved against the base URL of whichever Retrofit instance
     * builds this interface.
     */
    @GET("help/faqs.php")
    fun getError404(): ResponseHandlingAdapter.MyCall<GlobalData<Any>>

    @GET
    fun getError500(@Url url: String = ERROR_BASE_URL): ResponseHandlingAdapter.MyCall<GlobalData<Any>>

    @GET
    fun getUniqueToken(@Url url: String = UNIQUE_TOKEN_GET_BASE_URL): Call<String>

    @GET
    fun createUniqueToken(@Url url: String = UNIQUE_TOKEN_CREATE_BASE_URL): Call<String>
}
