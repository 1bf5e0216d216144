package com.dormefen.kmmidentikit.services

import com.dormefen.kmmidentikit.repos.IWriteTimestampRepo
import com.dormefen.kmmidentikit.repos.IWriteTokenRepo
import kotlinx.datetime.Clock

class TokenRetrieveService(
        private val timestampService: ITokenValidationService,
        private val writeTokenRepo: IWriteTokenRepo,
        private val writeTimestampRepo: IWriteTimestampRepo,
        private val refreshService: ITokenRefreshService
) : ITokenRetrieveService {

    /**
     * Returns a valid token OR the reason a valid token wasn't retrieved.
     * Composes all the individual services to return either a token or their failure reason
     */
    override suspend fun get(): ITokenResult {
        // Only Refresh leads to a refresh call; Valid and Invalid pass through unchanged.
        return when (val validateResult = timestampService.validate()) {
            is ITokenResult.Valid -> validateResult
            is ITokenResult.Refresh -> refreshService.refreshToken()
            is ITokenResult.Invalid -> validateResult
        }.let {
            // Valid tokens are written back, whether refreshed or already valid, so the timestamp
            // resets each time. If the refresh returns Refresh or Invalid, nothing is stored.
            if (it is ITokenResult.Valid) {
                writeTokenRepo.set(it.token)
                // The timestamp is written after the token, in whole epoch seconds.
                writeTimestampRepo.set(Clock.System.now().epochSeconds)
            }
            // return token result to the calling code
            it
        }
    }
}
