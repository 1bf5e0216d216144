/*
 * Decides whether the current session token is usable: the bearer token from the injected
 * authentication strategy must be non-blank and the stored timestamp recent enough.
 */
package co.uk.dormefen.androidduo.login.service

import com.dormefen.kmmidentikit.repos.IReadTimestampRepo
import com.google.android.gms.common.util.Strings
import java.util.Calendar
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Holds 3600, which is subtracted from a seconds value below, so it acts as one hour in seconds.
 */
private const val HOURS_IN_MILLIS = 60 * 60L

class LegacyTokenValidationService : ITokenValidationService, KoinComponent {

    private val tokenRepo: AuthenticationStrategy by inject()

    override suspend fun isTokenValid(): Boolean {
        // Because && short-circuits, the timestamp is read only when the token is non-blank.
        return !Strings.isEmptyOrWhitespace(
            tokenRepo.getTokenService().getBearerToken()
        ) && hasValidTokenTimestamp()
    }

    // The stored timestamp is compared in seconds; it is valid for one hour, or always when none is stored.
    private fun hasValidTokenTimestamp() : Boolean {
        val timestampRepo: IReadTimestampRepo by inject()
        val timestamp = timestampRepo.get()
        // Example: at 10,000 seconds now, the cutoff is 6,400, so a stored 7,000 passes and 6,000
        // fails.
        return if (timestamp == null) true
        else ((Calendar.getInstance().timeInMillis / 1000) - HOURS_IN_MILLIS) < timestamp
    }
}
