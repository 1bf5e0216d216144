/*
 * Contract for moving from an Activity to the post-login page and finishing it.
 */
package co.uk.dormefen.androidduo.login.service

import android.app.Activity

interface IPostLoginNavigatorService {
    fun navigateToPostLoginPageAndFinish(activity: Activity)
}
