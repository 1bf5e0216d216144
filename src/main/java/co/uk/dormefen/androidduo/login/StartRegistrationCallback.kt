/*
 * Exposes the activity's registration start as a no-argument function.
 */
package co.uk.dormefen.androidduo.login

class StartRegistrationCallback(private val activity: NewAbstractLoginActivity) : () -> Unit {
    override fun invoke() {
        activity.startRegistrationProcess()
    }
}
