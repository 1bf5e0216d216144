/*
 * Forwards user profile data to the activity's success handler as a function value.
 */
package co.uk.dormefen.androidduo.login

class UserProfileSuccessCallback(private val activity: NewAbstractLoginActivity) : (UserProfileData) -> Unit {
    override fun invoke(userProfileData: UserProfileData) {
        // The UserProfileData is passed through unchanged.
        activity.onLoginSuccess(userProfileData)
    }
}
