/*
 * Answers web-view data requests with JSON strings and can serve or store them through a
 * WebViewCache keyed by full path and method. makeRequest checks the cache for cacheable requests.
 * On a miss, retrieveData picks the version 5 path, which builds a GenericClient per call, or the
 * version 4 path through the injected IGenericClient. Both paths turn caught exceptions into a
 * JSON error body, so failures reach the caller as a string rather than as a thrown exception.
 */
package co.uk.dormefen.androidduo.client.generic

import android.util.Log
import co.uk.dormefen.androidduo.data.ERROR_RESPONSE
import co.uk.dormefen.androidduo.login.service.AuthenticationStrategy
import co.uk.dormefen.androidduo.main.home.WebViewCache
import co.uk.dormefen.androidduo.services.globalrequest.data.IGlobalDataRequest
import co.uk.dormefen.androidduo.utils.StringUtils
import co.uk.dormefen.androidduo.utils.getBrand
import co.uk.dormefen.corecommon.utils.events.GlobalDataEvents
import co.uk.dormefen.kmmkonnect.generic.GenericClient
import co.uk.dormefen.kmmkonnect.generic.GenericRequest
import co.uk.dormefen.networkfoundation.HttpMethod
import co.uk.dormefen.networkv4.client.factory.enqueueForResult
import co.uk.dormefen.networkv4.utils.unwrapOrNull
import com.google.gson.Gson
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GlobalHttpClient(
    private val cache: WebViewCache
) : IGlobalDataRequest, KoinComponent {

    /**
     * These are resolved lazily through Koin on first use, so Koin must define them before the
     * first request is made.
     */
    private val genericClient: IGenericClient by inject()
    private val gson: Gson by inject()
    private val authStrategy: AuthenticationStrategy by inject()

    private suspend fun retrieveData(
        requestParameters: GlobalDataEvents.DataRequestParameters
    ): String {
        // Requests are launched in the caller's coroutine context
        val context = coroutineContext
        // Only the exact version string "5" takes the version 5 path; "4", "6" or any other value
        // falls through to version 4.
        return when (requestParameters.version) {
            API_VERSION_5 -> makeV5Request(requestParameters, context)
            else -> makeV4Request(requestParameters, context)
        }
    }

    override suspend fun makeRequest(
        requestParameters: GlobalDataEvents.DataRequestParameters
    ): String = when (requestParameters.cacheable) {
        false -> makeRequestAndCache(requestParameters)
        // A cache hit returns the stored string without any network call. A null miss fetches the
        // data and then stores the result.
        true -> cache.get(requestParameters.getFullPath(), requestParameters.method)
            ?: makeRequestAndCache(requestParameters)
    }

    private suspend fun makeRequestAndCache(
        requestParameters: GlobalDataEvents.DataRequestParameters
    ): String = retrieveData(requestParameters).also { data ->
        if (requestParameters.cacheable) {
            // This function is also reached for non-cacheable requests, so the check stops those
            // from being stored. Error JSON returned by retrieveData is stored like any other
            // result.
            cache.set(requestParameters.getFullPath(), requestParameters.method, data)
        }
    }

    /**
     * Bridges the suspending GenericClient call into this suspension by launching in the given
     * context and resuming with the Gson-encoded WebUIV5Response.
     */
    private suspend fun makeV5Request(
        requestParameters: GlobalDataEvents.DataRequestParameters,
        coroutineContext: CoroutineContext,
    ): String = suspendCoroutine { continuation ->
        CoroutineScope(coroutineContext).launch {
            try {
                val httpMethod = HttpMethod.parseFromString(requestParameters.method)

                // An unrecognised method string gets a generic error body back and no request is
                // sent.
                if (httpMethod == null) {
                    continuation.resume(
                        gson.toJson(
                            WebUIV5Response.getGenericErrorResponse(
                                "Method is invalid: ${requestParameters.method}",
                            ),
                        ),
                    )
                    Log.d("WEB_VIEW_FLOW", "#makeV5Request: Request Method is invalid (${requestParameters.method})")
                } else {
                    val client = GenericClient(authStrategy.getTokenService(), getBrand())

                    // The body defaults to an empty string when it is absent. The base URL comes
                    // from the API_V5_BASE_URL string resource.
                    val request = GenericRequest(
                        httpMethod,
                        requestParameters.path,
                        requestParameters.queries,
                        requestParameters.body.orEmpty(),
                        StringUtils.getStringRes("API_V5_BASE_URL"),
                    )

                    val response = client.request(request)

                    // The status code and raw text body are passed through unchanged, so the web
                    // side sees the server's own status.
                    val myCallResponse = WebUIV5Response(
                        response.statusCode,
                        response.bodyAsText,
                    )
                    continuation.resume(gson.toJson(myCallResponse))
                }
            } catch (e: Exception) {
                // Any exception from parsing, building the client or the call becomes a generic
                // error body that carries its message.
                Log.d("WEB_VIEW_FLOW", "#makeRequest: Error has happened: " + e.message)
                continuation.resume(
                    gson.toJson(WebUIV5Response.getGenericErrorResponse(e.message)),
                )
            }
        }
    }

    /**
     * Suspends until the enqueued call's callback resumes it with the unwrapped result, or
     * ERROR_RESPONSE, serialised by Gson.
     */
    private suspend fun makeV4Request(
        requestParameters: GlobalDataEvents.DataRequestParameters,
        coroutineContext: CoroutineContext,
    ): String = suspendCoroutine { continuation ->
        CoroutineScope(coroutineContext).launch {
            try {
                // Matching is exact: "POST" goes here, while "post", "PUT" or any other string is
                // sent as a GET.
                val request = if (requestParameters.method == AllowedMethod.POST.methodName) {
                    // Only this branch prefixes the path with BASE_URL and sends fields as a form
                    // body. The GET branch passes the path as given.
                    genericClient.makePostRequest(
                        assembleUrl(requestParameters.path),
                        requestParameters.fields,
                        requestParameters.queries,
                    )
                } else {
                    genericClient.makeGetRequest(
                        requestParameters.path,
                        requestParameters.queries,
                    )
                }

                // A result that unwraps to null is replaced with ERROR_RESPONSE before encoding.
                request.enqueueForResult { result ->
                    val data = gson.toJson(result.unwrapOrNull() ?: ERROR_RESPONSE)
                    continuation.resume(data)
                }
            } catch (e: Exception) {
                // Only exceptions thrown while building or enqueueing the call land here. Failures
                // reported later come through the callback above.
                Log.d("WEB_VIEW_FLOW", "#makeRequest: Error has happened: " + e.message)
                continuation.resume(gson.toJson(ERROR_RESPONSE))
            }
        }
    }

    companion object {
        private const val API_VERSION_5 = "5"
    }

    /**
     * This is plain concatenation: a BASE_URL ending in "/api/" plus the path "items" gives
     * ".../api/items". Any separator between them must come from the two parts.
     */
    internal fun assembleUrl(path: String): String = StringUtils.getStringRes("BASE_URL") + path
}
