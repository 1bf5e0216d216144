/*
 * Forwards a title and message to the activity, which then shows its registration maintenance
 * views.
 */
package co.uk.dormefen.androidduo.login

private class ShowRegistrationMaintenanceComponentsFunction(
  private val activity: NewAbstractLoginActivity
) : Function2<String, String, Unit> {
  override fun invoke(title: String, message: String) {
    activity.showRegistrationMaintenanceComponents(title, message)
  }
}
