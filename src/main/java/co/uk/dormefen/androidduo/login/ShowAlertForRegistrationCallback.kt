/*
 * Adapts the activity's registration alert to a (String, String) function type.
 */
package co.uk.dormefen.androidduo.login

class ShowAlertForRegistrationCallback(private val activity: NewAbstractLoginActivity) : (String, String) -> Unit {
    override fun invoke(message: String, title: String) {
        // The first argument is the message and the second is the title.
        activity.showAlertForRegistration(message, title)
    }
}
