/*
 * Forwards login failure data to the activity's error handler as a function value.
 */
package co.uk.dormefen.androidduo.login

import co.uk.dormefen.androidduo.login.viewmodel.LoginFailData

class UserProfileErrorCallback(private val activity: NewAbstractLoginActivity) : (LoginFailData) -> Unit {
    override fun invoke(loginFailData: LoginFailData) {
        // The LoginFailData is passed through unchanged.
        activity.onLoginError(loginFailData)
    }
}
