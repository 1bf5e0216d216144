/*
 * Sends a GenericRequest over HTTP and returns its status code and text body. request builds a
 * Requestable in buildRequest, which fetches a bearer token and wraps the request's host, path,
 * method, body and parameters with five headers; the shared Responsable then makes the raw call. A
 * missing token stops the call with ApiException before any network work.
 */
package co.uk.dormefen.kmmkonnect.generic

import co.uk.dormefen.kmmkonnect.authentication.ITokenRetriever
import co.uk.dormefen.kmmkonnect.configuration.CommonHeaders
import co.uk.dormefen.kmmkonnect.configuration.toPair
import co.uk.dormefen.kmmkonnect.identity.Brand
import co.uk.dormefen.networkfoundation.ApiException
import co.uk.dormefen.networkfoundation.Requestable
import co.uk.dormefen.networkfoundation.Responsable
import co.uk.dormefen.networkfoundation.Response
import io.ktor.http.HttpMethod
import kotlin.coroutines.cancellation.CancellationException

class GenericClient(
    private val tokenRetriever: ITokenRetriever,
    private val brand: Brand
) : IGenericClient {

    /**
     * Created once per client and reused by every request call.
     */
    private val response: Responsable = Response()

    @Throws(ApiException::class, CancellationException::class)
    override suspend fun request(request: GenericRequest): GenericResponse {
        val request = buildRequest(request)
        val data = response.makeRawRequest(request)
        return GenericResponse(
            data.statusCode,
            data.bodyAsText
        )
    }

    @Throws(ApiException::class)
    private suspend fun buildRequest(request: GenericRequest): Requestable {
        // Fetched once per call and captured by the object below, so each header read uses this
        // token; null aborts with ApiException.
        val token = tokenRetriever.getBearerToken() ?: throw ApiException.defaultValue()

        return object : Requestable {
            override val url: String
                get() = request.host

            override val header: Map<String, String>
                get() = mapOf(
                    CommonHeaders.contentType().toPair(),
                    CommonHeaders.accept().toPair(),
                    CommonHeaders.authorization(token).toPair(),
                    CommonHeaders.clientType().toPair(),
                    CommonHeaders.brandType(brand).toPair()
                )
            // Converts the library's HttpMethod into Ktor's type through its method property.
            override val httpMethod: HttpMethod
                get() = request.httpMethod.method

            override val path: String
                get() = request.path

            override val body: Any
                get() = request.body

            override val parameters: Map<String, String>
                get() = request.parameters
        }
    }
}
