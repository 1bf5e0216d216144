/*
 * Declares suspend Retrofit calls for the Worldpay API and maps its HTTP failures into
 * WorldPayError or a Result. Except for root, every call takes its full URL from the caller
 * through @Url, so a flow starts at root and then hands the URLs it needs to verification, 3DS,
 * device data, card or Google Pay authorisation, card-on-file, settle and cancel calls. Because
 * these suspend functions return bodies directly, a non-2xx reply surfaces as an HttpException,
 * which the two mapping functions turn into values.
 */
package co.uk.dormefen.androidduo.client

import co.uk.dormefen.androidduo.globaldatas.worldpay.Authentication3DSCardAuthRequest
import co.uk.dormefen.androidduo.globaldatas.worldpay.Authentication3DSCardAuthResponse
import co.uk.dormefen.androidduo.globaldatas.worldpay.Authentication3DSChallengeVerificationRequest
import co.uk.dormefen.androidduo.globaldatas.worldpay.Authentication3DSChallengeVerificationResponse
import co.uk.dormefen.androidduo.globaldatas.worldpay.Authentication3DSRequest
import co.uk.dormefen.androidduo.globaldatas.worldpay.Authentication3DSResponse
import co.uk.dormefen.androidduo.globaldatas.worldpay.CardAuthRequest
import co.uk.dormefen.androidduo.globaldatas.worldpay.CardAuthResponse
import co.uk.dormefen.androidduo.globaldatas.worldpay.CardOnFileRequest
import co.uk.dormefen.androidduo.globaldatas.worldpay.CardOnFileResponse
import co.uk.dormefen.androidduo.globaldatas.worldpay.DeviceFootprintRequest
import co.uk.dormefen.androidduo.globaldatas.worldpay.DeviceFootprintResponse
import co.uk.dormefen.androidduo.globaldatas.worldpay.GooglePayAuthRequest
import co.uk.dormefen.androidduo.globaldatas.worldpay.GooglePayAuthResponse
import co.uk.dormefen.androidduo.globaldatas.worldpay.SettleResponse
import co.uk.dormefen.androidduo.globaldatas.worldpay.WorldPayLinksResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url
import co.uk.dormefen.networkv4.utils.Result
import com.google.gson.Gson
import com.google.gson.JsonParseException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

interface WorldPayClient {
    /**
     * The leading slash resolves against the host of the base URL and drops any path the base URL
     * has.
     */
    @GET("/")
    suspend fun root(): WorldPayLinksResponse

    @GET
    suspend fun verificationRoot(@Url url: String): WorldPayLinksResponse

    /**
     * These media types are sent on every call to this method; the payment calls below use a
     * payments-v6 type instead.
     */
    @Headers(
        "Accept: application/vnd.worldpay.verifications.customers-v3.hal+json",
        "Content-Type: application/vnd.worldpay.verifications.customers-v3.hal+json"
    )
    @POST
    suspend fun authentication3DS(
        @Url url: String,
        @Body body: Authentication3DSRequest
    ): Authentication3DSResponse

    @Headers(
        "Accept: application/vnd.worldpay.payments-v6+json",
        "Content-Type: application/vnd.worldpay.payments-v6+json"
    )
    @POST
    suspend fun authoriseGooglePayment(
        @Url url: String,
        @Body body: GooglePayAuthRequest
    ): GooglePayAuthResponse

    @Headers(
        "Accept: application/vnd.worldpay.payments-v6+json",
        "Content-Type: application/vnd.worldpay.payments-v6+json"
    )
    @POST
    suspend fun authoriseCardPayment(
        @Url url: String,
        @Body body: CardAuthRequest
    ): CardAuthResponse

    @Headers(
        "Accept: application/vnd.worldpay.verifications.customers-v3.hal+json",
        "Content-Type: application/vnd.worldpay.verifications.customers-v3.hal+json"
    )
    @POST
    suspend fun deviceDataInitialisation(
        @Url url: String,
        @Body body: DeviceFootprintRequest
    ): DeviceFootprintResponse

    @Headers(
        "Accept: application/vnd.worldpay.payments-v6+json",
        "Content-Type: application/vnd.worldpay.payments-v6+json"
    )
    @POST
    suspend fun authorise3DSCardPayment(
        @Url url: String,
        @Body body: Authentication3DSCardAuthRequest
    ): Authentication3DSCardAuthResponse

    @Headers(
        "Accept: application/vnd.worldpay.verifications.customers-v3.hal+json",
        "Content-Type: application/vnd.worldpay.verifications.customers-v3.hal+json"
    )
    @POST
    suspend fun verify3DSChallenge(
        @Url url: String,
        @Body body: Authentication3DSChallengeVerificationRequest
    ): Authentication3DSChallengeVerificationResponse

    @GET
    @Headers(
        "Accept: */*",
        "Content-Type: */*"
    )
    suspend fun verifiedTokens(@Url url: String): WorldPayLinksResponse

    @Headers(
        "Accept: application/vnd.worldpay.verified-tokens-v3.hal+json",
        "Content-Type: application/vnd.worldpay.verified-tokens-v3.hal+json"
    )
    @POST
    suspend fun cardOnFile(@Url url: String, @Body body: CardOnFileRequest): CardOnFileResponse

    /**
     * Cancel and settle post no body and declare no extra headers, so the URL alone drives them.
     */
    @POST
    suspend fun cancel(@Url url: String): WorldPayLinksResponse

    @POST
    suspend fun settle(@Url url: String): SettleResponse
}

/**
 * For an HttpException, the error body is read as a string, parsed with the Koin-provided Gson and
 * stamped with the HTTP status. A non-HTTP throwable, a missing or unparseable body, or a null
 * parse result yields WorldPayError.defaultValue.
 */
fun mapWorldPayError(throwable: Throwable): WorldPayError {
    return if (throwable is HttpException) {
        val errorString = throwable.response()?.errorBody()?.string()
        val errorBody = errorString?.let {
            try {
                // An anonymous KoinComponent lets this top-level function inject Gson, which is
                // resolved when value is read.
                object : KoinComponent {
                    val value: Gson by inject()
                }.value.fromJson(it, WorldPayError::class.java)
            } catch (e: JsonParseException) {
                null
            }
        }
        // For example, a 400 reply with a parseable body returns that body with code set to 400.
        errorBody?.apply {
            code = throwable.code()
        } ?: WorldPayError.defaultValue
    } else {
        WorldPayError.defaultValue
    }
}

/**
 * Treats a 409 Conflict as a card-on-file reply: its error body is parsed as a CardOnFileResponse
 * and returned as Success. Any other status, or a missing or unparseable body, becomes a Failure
 * via mapWorldPayError, and a non-HTTP throwable gives the default error.
 */
fun mapWorldPayConflict(throwable: Throwable): Result<CardOnFileResponse, WorldPayError> {
    if (throwable is HttpException) {
        val errorCode = throwable.code()
        if (errorCode != 409) {
            return Result.Failure(mapWorldPayError(throwable))
        }
        val errorString = throwable.response()?.errorBody()?.string() ?: return Result.Failure(mapWorldPayError(throwable))
        val errorBody = try {
            object : KoinComponent {
                val value: Gson by inject()
            }.value.fromJson(errorString, CardOnFileResponse::class.java)
        } catch (e: JsonParseException) {
            null
        } ?: return Result.Failure(mapWorldPayError(throwable))
        return Result.Success(errorBody)
    } else {
        return Result.Failure(WorldPayError.defaultValue)
    }
}
