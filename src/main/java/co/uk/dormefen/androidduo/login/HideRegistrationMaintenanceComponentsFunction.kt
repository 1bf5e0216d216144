/*
 * Forwards a no-argument call that hides the activity's registration maintenance views.
 */
package co.uk.dormefen.androidduo.login

private class HideRegistrationMaintenanceComponentsFunction(
  private val activity: NewAbstractLoginActivity
) : Function0<Unit> {
  override fun invoke() {
    activity.hideRegistrationMaintenanceComponents()
  }
}
