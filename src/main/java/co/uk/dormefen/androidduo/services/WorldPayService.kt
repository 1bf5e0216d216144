/*
 * Turns each WorldPay call made through an injected WorldPayClient into a Result, so callers match
 * on success or error. Each method runs a single client call inside withResultContext and passes a
 * mapper that converts a failure into the error type. Except for getLinks, every method takes a
 * WorldPayLink and passes only its href on as the target. The service keeps no state of its own
 * beyond the client, and it imposes no call order. cardOnFile is the one method that uses a
 * different mapper and a nested error type.
 */
package co.uk.dormefen.androidduo.services

import co.uk.dormefen.androidduo.client.WorldPayClient
import co.uk.dormefen.androidduo.client.WorldPayError
import co.uk.dormefen.androidduo.client.mapWorldPayConflict
import co.uk.dormefen.androidduo.client.mapWorldPayError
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
import co.uk.dormefen.androidduo.globaldatas.worldpay.WorldPayLink
import co.uk.dormefen.androidduo.globaldatas.worldpay.WorldPayLinksResponse
import co.uk.dormefen.networkv4.utils.Result
import co.uk.dormefen.networkv4.utils.withResultContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Implementing KoinComponent is what makes the inject() delegate below available inside this
 * class.
 */
class WorldPayService : KoinComponent {
    /**
     * Koin resolves the client lazily, on first access. A WorldPayClient definition must therefore
     * be registered before any method runs, or resolution fails at that first call.
     */
    private val client: WorldPayClient by inject()

    /**
     * Calls client.root() and is the only method that needs no WorldPayLink as input.
     */
    suspend fun getLinks(): Result<WorldPayLinksResponse, WorldPayError> {
        return withResultContext(
            block = { client.root() },
            map = { mapWorldPayError(it) },
        )
    }

    /**
     * The three authorisePayment overloads are picked at compile time by the static type of
     * request. Each forwards to a different client method and returns its matching response type.
     */
    suspend fun authorisePayment(
        link: WorldPayLink,
        request: CardAuthRequest,
    ): Result<CardAuthResponse, WorldPayError> {
        return withResultContext(
            block = { client.authoriseCardPayment(link.href, request) },
            map = { mapWorldPayError(it) },
        )
    }

    suspend fun authorisePayment(
        link: WorldPayLink,
        request: GooglePayAuthRequest,
    ): Result<GooglePayAuthResponse, WorldPayError> {
        return withResultContext(
            block = { client.authoriseGooglePayment(link.href, request) },
            map = { mapWorldPayError(it) },
        )
    }

    suspend fun authorisePayment(
        link: WorldPayLink,
        request: Authentication3DSCardAuthRequest,
    ): Result<Authentication3DSCardAuthResponse, WorldPayError> {
        return withResultContext(
            block = { client.authorise3DSCardPayment(link.href, request) },
            map = { mapWorldPayError(it) },
        )
    }

    /**
     * Sends no request body, only the link's href. cancel below does the same.
     */
    suspend fun settle(link: WorldPayLink): Result<SettleResponse, WorldPayError> {
        return withResultContext(
            block = { client.settle(link.href) },
            map = { mapWorldPayError(it) },
        )
    }

    suspend fun cancel(link: WorldPayLink): Result<WorldPayLinksResponse, WorldPayError> {
        return withResultContext(
            block = { client.cancel(link.href) },
            map = { mapWorldPayError(it) },
        )
    }

    /**
     * Like verifiedTokens, this returns a WorldPayLinksResponse rather than a dedicated response
     * type.
     */
    suspend fun verificationRoot(link: WorldPayLink): Result<WorldPayLinksResponse, WorldPayError> =
        withResultContext(
            block = { client.verificationRoot(link.href) },
            map = { mapWorldPayError(it) },
        )

    suspend fun verifiedTokens(link: WorldPayLink): Result<WorldPayLinksResponse, WorldPayError> =
        withResultContext(
            block = { client.verifiedTokens(link.href) },
            map = { mapWorldPayError(it) },
        )

    /**
     * Uses mapWorldPayConflict instead of mapWorldPayError, so the error side is itself a Result.
     * A failure can therefore hold either a CardOnFileResponse or a WorldPayError. Callers must
     * unwrap two levels to tell these cases apart.
     */
    suspend fun cardOnFile(
        link: WorldPayLink,
        request: CardOnFileRequest,
    ): Result<CardOnFileResponse, Result<CardOnFileResponse, WorldPayError>> =
        withResultContext(
            block = { client.cardOnFile(link.href, request) },
            map = { mapWorldPayConflict(it) },
        )

    suspend fun deviceDataInitialisation(
        link: WorldPayLink,
        request: DeviceFootprintRequest,
    ): Result<DeviceFootprintResponse, WorldPayError> =
        withResultContext(
            block = { client.deviceDataInitialisation(link.href, request) },
            map = { mapWorldPayError(it) },
        )

    /**
     * Marked internal, so only code in the same module can call it. verify3DSChallenge below is
     * internal in the same way.
     */
    internal suspend fun authenticate3DS(
        link: WorldPayLink,
        request: Authentication3DSRequest,
    ): Result<Authentication3DSResponse, WorldPayError> =
        withResultContext(
            block = { client.authentication3DS(link.href, request) },
            map = { mapWorldPayError(it) },
        )

    internal suspend fun verify3DSChallenge(
        link: WorldPayLink,
        request: Authentication3DSChallengeVerificationRequest,
    ): Result<Authentication3DSChallengeVerificationResponse, WorldPayError> =
        withResultContext(
            block = { client.verify3DSChallenge(link.href, request) },
            map = { mapWorldPayError(it) },
        )
}
