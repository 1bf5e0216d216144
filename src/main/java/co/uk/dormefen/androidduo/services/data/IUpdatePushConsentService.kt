/*
 * Declares a suspending call that turns push consent on or off.
 */
package co.uk.dormefen.androidduo.services.data

interface IUpdatePushConsentService {
    suspend fun updatePushConsent(isEnabled: Boolean)
}
