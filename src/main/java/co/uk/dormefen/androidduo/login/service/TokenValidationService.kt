/*
 * Treats a token as valid only when the bearer token from the injected AuthenticationStrategy is
 * non-null and holds at least one non-whitespace character, so null, empty and blank values all
 * give false.
 */
package co.uk.dormefen.androidduo.login.service

import com.google.android.gms.common.util.Strings
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TokenValidationService : ITokenValidationService, KoinComponent {

    private val tokenRepo: AuthenticationStrategy by inject()

    override suspend fun isTokenValid(): Boolean {
        val response = tokenRepo.getTokenService().getBearerToken()
        return !Strings.isEmptyOrWhitespace(response)
    }
}
