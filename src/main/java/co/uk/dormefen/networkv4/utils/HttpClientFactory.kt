/*
 * Builds an OkHttp client for API calls, using a Context, Gson, a user service and a token service
 * resolved lazily from Koin. Each call passes through interceptors in the order they are added:
 * logging, a connectivity check that can answer without the network, a step that adds
 * authorization, uid, version, accept and user-agent data, and a step that applies a per-request
 * read timeout taken from a header. Flags and version values come from the globals set by
 * initNetwork, so that must run before createHttpClient.
 */
package co.uk.dormefen.networkv4.utils

import android.content.Context
import co.uk.dormefen.networkv4.client.BYPASS_INTERCEPTOR_URLS
import co.uk.dormefen.networkv4.client.FORM_URLS
import co.uk.dormefen.networkv4.client.NON_AUTH_URLS
import co.uk.dormefen.networkv4.services.ITokenService
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.Gson
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object HttpClientFactory: KoinComponent {

    private const val ACCEPT_LABEL = "Accept"
    private const val VERSION_LABEL = "v"
    private const val ACCEPT_VALUE_JSON = "application/json"

    /**
     * Resolved from Koin on first access, when the cookie jar is created, so Koin must already
     * provide a Context when createHttpClient first runs.
     */
    private val context: Context by inject()
    internal val gson: Gson by inject()
    internal val userService: IUserService by inject()
    /**
     * Both tokens are read inside the interceptors, so each request sends whatever the token
     * service returns at that moment.
     */
    internal val tokenService: ITokenService by inject()

    fun createHttpClient(): OkHttpClient {
        // ISDEBUG is read once here, so a client built before initNetwork sets it keeps logging
        // off.
        val logger = HttpLoggingInterceptor().apply {
            level = if (ISDEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            redactHeader("Authorization")
        }

        // The persistor keeps cookies in SharedPreferences, so they outlive this client and app
        // restarts.
        val cookieJar = PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(context))

        val okHttpBuilder = OkHttpClient().newBuilder()

        if (ISDEBUG) {
            val trustAllCerts: Array<TrustManager> =
                arrayOf<TrustManager>(UnsafeTrustManager)

            // Install the all-trusting trust manager
            val sslContext: SSLContext =
                SSLContext.getInstance("SSL")
            sslContext.init(null, trustAllCerts, java.security.SecureRandom())
            // Create an ssl socket factory with our all-trusting manager
            val sslSocketFactory = sslContext.socketFactory

            okHttpBuilder.sslSocketFactory(
                sslSocketFactory,
                trustAllCerts[0] as X509TrustManager
            )
            okHttpBuilder.hostnameVerifier(HostnameVerifier { s, sslSession ->
                true
            })

            okHttpBuilder.sslSocketFactory(
                sslSocketFactory,
                UnsafeTrustManager as X509TrustManager
            )
        }

        return okHttpBuilder.apply {
            cookieJar(cookieJar)
            // callTimeout caps the whole call, so a longer read timeout from the timeout header
            // still cannot stretch a call past 20 seconds.
            connectTimeout(20L, TimeUnit.SECONDS)
            callTimeout(20L, TimeUnit.SECONDS)
            readTimeout(20L, TimeUnit.SECONDS)
            writeTimeout(20L, TimeUnit.SECONDS)
            // Added first, so it sees each request before the later interceptors add their headers
            // and the uid parameter.
            addInterceptor(logger)
            // With redirects off, 3xx responses are handed back to the caller instead of being
            // followed.
            followRedirects(false)
            followSslRedirects(false)

            addInterceptor(object : Interceptor {
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): Response {
                    // networkConnectionChecker returns false until initNetwork installs a real
                    // checker, so every call stops here before that. When it returns false, a
                    // response with the non-standard code 600 and an empty JSON object body is
                    // built locally and the network is never reached.
                    return if (!networkConnectionChecker()) {
                        Response.Builder()
                            .request(chain.request())
                            .protocol(Protocol.HTTP_2)
                            .code(600)
                            .header("Authorization", tokenService.bearerToken)
                            .message("")
                            .body(
                                "{}".toResponseBody(
                                    "application/json; charset=utf-8".toMediaType()
                                )
                            )
                            .build()
                    } else {
                        chain.proceed(chain.request())
                    }
                }
            })

            addInterceptor(object : Interceptor {
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): Response {
                    val originalRequest = chain.request()
                    val requestBuilder: Request.Builder = originalRequest.newBuilder()

                    // Exclude urls we don't want auth intercepted
                    BYPASS_INTERCEPTOR_URLS.forEach { url ->
                        if (url.equals(originalRequest.url.toString(), true)) {
                            // Only a full URL, query included, that equals a bypass entry ignoring
                            // case skips the headers and uid below.
                            return chain.proceed(requestBuilder.build())
                        }
                    }

                    // Non-auth urls without an Authorization header get the basic token, everything else the bearer token
                    if (NON_AUTH_URLS.any { extension ->
                            originalRequest.url.toString().contains(extension)
                        } && originalRequest.header("Authorization") == null) {
                        // The test is a plain substring check on the whole URL string, so an entry
                        // also matches inside a longer path or query.
                        requestBuilder.addHeader("Authorization", tokenService.basicToken)
                    } else {
                        requestBuilder.addHeader("Authorization", tokenService.bearerToken)

                        // Form urls don't get the uid query parameter
                        if (!FORM_URLS.any { extension -> originalRequest.url.toString().contains(extension) }) {
                            // Appends uid to any existing query, e.g. /items?page=2 becomes
                            // /items?page=2&uid=<userId>; requests given the basic token never get
                            // uid.
                            requestBuilder.url(
                                originalRequest.url.newBuilder()
                                    .addQueryParameter("uid", userService.userId)
                                    .build())
                        }
                    }

                    // This check runs apart from the auth branch, so form URLs get the multipart
                    // Content-Type with either token.
                    if (FORM_URLS.any { url ->
                            originalRequest.url.toString().contains(url)
                        }) {
                        requestBuilder.addHeader("Content-Type", "multipart/form-data")
                    }
                    requestBuilder.apply {
                        addHeader(VERSION_LABEL, VERSION)
                        addHeader(ACCEPT_LABEL, ACCEPT_VALUE_JSON)

                        // USER_AGENT_VALUE builds a fresh UserAgent on each read and Gson turns it
                        // into JSON text; the header name matches the private USER_AGENT_HEADER in
                        // HttpUtils.kt.
                        val userAgentEncoded = gson.toJson(USER_AGENT_VALUE)
                        addHeader("X-Duo-Useragent", userAgentEncoded)
                    }

                    val request = requestBuilder.build()

                    return chain.proceed(request)
                }
            })

            addInterceptor(object : Interceptor {
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): Response {
                    // A request can set its own read timeout in whole seconds through this header,
                    // e.g. "3" gives three seconds; the header is removed before sending.
                    val timeout = chain.request().header(TIME_OUT_HEADER)
                    if (timeout != null) {
                        val newRequest: Request = chain.request().newBuilder()
                            .removeHeader(TIME_OUT_HEADER).build()

                        // A value that is not a decimal integer makes toInt throw
                        // NumberFormatException.
                        return chain.withReadTimeout(timeout.toInt(), TimeUnit.SECONDS).proceed(newRequest)
                    }
                    return chain.proceed(chain.request())
                }
            })
        }.build()
    }
}
