/*
 * Bases the status on the token alone: a valid token gives Authenticated and an invalid one gives
 * Unauthenticated, with no biometrics or timing branches.
 */
package co.uk.dormefen.androidduo.login.service

import co.uk.dormefen.networkv4.services.ITokenService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LegacyAuthStatusService: IAuthStatusService, KoinComponent {

    override suspend fun getAuthStatus(): AuthStatus {
        return isTokenValid()
    }

    private suspend fun isTokenValid(): AuthStatus {
            // The token service is looked up through Koin on each call.
            val tokenService: ITokenService by inject()
            return when (tokenService.isTokenValid()) {
                false -> AuthStatus.Unauthenticated
                true -> AuthStatus.Authenticated
            }
    }
}
