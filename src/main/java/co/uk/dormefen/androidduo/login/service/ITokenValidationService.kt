/*
 * Suspending contract that reports whether the current token is valid.
 */
package co.uk.dormefen.androidduo.login.service

interface ITokenValidationService {
    suspend fun isTokenValid(): Boolean
}
