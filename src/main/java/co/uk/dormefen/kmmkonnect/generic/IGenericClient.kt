/*
 * Contract for sending a GenericRequest and suspending for its GenericResponse; @Throws declares
 * both exceptions for non-Kotlin callers.
 */
package co.uk.dormefen.kmmkonnect.generic

import co.uk.dormefen.networkfoundation.ApiException
import kotlin.coroutines.cancellation.CancellationException

interface IGenericClient {
    @Throws(ApiException::class, CancellationException::class)
    suspend fun request(
        request: GenericRequest
    ): GenericResponse
}
