package com.dormefen.kmmidentikit.services

/**
 * TokenRetrieveService calls this only after validation returns Refresh.
 */
interface ITokenRefreshService {
    /**
     * Returns either the refreshed Valid token or the Invalid reason
     */
    suspend fun refreshToken(): ITokenResult
}
