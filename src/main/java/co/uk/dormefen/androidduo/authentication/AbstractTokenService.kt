/*
 * Builds an HTTP Basic authorization value from stored credentials for ITokenService
 * implementations.
 */
package co.uk.dormefen.androidduo.authentication

import co.uk.dormefen.networkv4.services.IBase64
import co.uk.dormefen.networkv4.services.ITokenRetrieval
import co.uk.dormefen.networkv4.services.ITokenService
import com.auth0.android.authentication.storage.CredentialsManagerException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class AbstractTokenService: ITokenService {

    /**
     * Recomputed on every read: it resolves ITokenRetrieval and IBase64 through throwaway
     * KoinComponent objects, then Base64-encodes username:password. A CredentialsManagerException
     * yields an empty string, while other exceptions propagate.
     */
    override val basicToken: String get() {
        return try {
            val tokenRetrieval: ITokenRetrieval = object : KoinComponent {
                val value: ITokenRetrieval by inject()
            }.value
            val base64Service: IBase64 = object : KoinComponent {
                val value: IBase64 by inject()
            }.value

            val username = tokenRetrieval.username
            val password = tokenRetrieval.password
            "Basic ${base64Service.toBase64String("$username:$password")}"
        } catch (e: CredentialsManagerException) {
            ""
        }
    }
}
