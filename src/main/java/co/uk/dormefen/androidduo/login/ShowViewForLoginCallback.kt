/*
 * Adapts the activity's login view display to a (String, String) function type.
 */
package co.uk.dormefen.androidduo.login

class ShowViewForLoginCallback(private val activity: NewAbstractLoginActivity) : (String, String) -> Unit {
    override fun invoke(title: String, message: String) {
        // The first argument is the title and the second is the message.
        activity.showViewForLogin(title, message)
    }
}
