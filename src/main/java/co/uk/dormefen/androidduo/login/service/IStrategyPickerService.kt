/*
 * Exposes the AuthStrategy currently chosen for authentication.
 */
package co.uk.dormefen.androidduo.login.service

interface IStrategyPickerService {
    val strategy: AuthStrategy
}
