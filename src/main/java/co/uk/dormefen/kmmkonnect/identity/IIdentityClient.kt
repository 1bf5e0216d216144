/*
 * Contract for fetching the user record, declaring API failures and cancellation as exceptions.
 */
package co.uk.dormefen.kmmkonnect.identity

import co.uk.dormefen.networkfoundation.ApiException
import kotlin.coroutines.cancellation.CancellationException

interface IIdentityClient {
    @Throws(ApiException::class, CancellationException::class)
    suspend fun user(): UserResponse
}
