/*
 * Suspending login through an Activity, which passes a String to onSuccess or calls onFailure.
 */
package co.uk.dormefen.androidduo.authentication

import android.app.Activity

interface ILoginService {
    suspend fun loginWithUI(
        activity: Activity,
        onSuccess: (String) -> Unit,
        onFailure: () -> Unit
    )
}
