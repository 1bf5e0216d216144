package com.dormefen.kmmidentikit.services

/**
 * Returns either a valid token or the failure reason
 */
interface ITokenValidationService {
    /**
     * Returning Refresh makes TokenRetrieveService call the refresh service.
     */
    suspend fun validate(): ITokenResult
}
