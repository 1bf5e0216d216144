/*
 * Declares a suspending lookup of the current user's email.
 */
package co.uk.dormefen.androidduo.login.service.authentication

interface INewAuthService<T> {
    suspend fun getEmail(): String
}
