/*
 * Contract for a suspending lookup of the current AuthStatus.
 */
package co.uk.dormefen.androidduo.login.service

interface IAuthStatusService {
    suspend fun getAuthStatus(): AuthStatus
}
