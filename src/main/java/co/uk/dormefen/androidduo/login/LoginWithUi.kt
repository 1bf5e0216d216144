/*
 * Starts the UI-driven login on the activity and wires its outcomes to redirect or reset.
 */
package co.uk.dormefen.androidduo.login

import android.app.Activity
import android.util.Log
import androidx.lifecycle.lifecycleScope
import co.uk.dormefen.androidduo.authentication.ILoginService
import kotlinx.coroutines.launch

/**
 * Extension function to log in with UI
 */
suspend fun NewAbstractLoginActivity.loginWithUi() {
    // A fresh holder is created on each call, and the service is resolved when value is read.
    val loginService: ILoginService = LoginServiceHolder().value
    loginService.loginWithUI(
        this as Activity,
        { email ->
            lifecycleScope.launch { redirectToHomeScreen(email) }
        },
        {
            Log.e("NewAbstractLoginActivity", "Login failed")
            // On failure the UI is restored so the user can try again.
            resetUI()
        }
    )
    // Runs after loginWithUI returns.
    setUILoading()
}
