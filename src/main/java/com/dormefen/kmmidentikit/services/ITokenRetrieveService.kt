package com.dormefen.kmmidentikit.services

/**
 * Composes all other service to return either a valid token or the reason a token is not valid
 */
interface ITokenRetrieveService {
    /**
     * Callers get Valid, Invalid or Refresh, and never a null result.
     */
    suspend fun get(): ITokenResult
}
