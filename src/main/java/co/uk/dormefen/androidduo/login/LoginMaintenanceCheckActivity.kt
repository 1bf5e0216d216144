/*
 * Chooses which login screen to open and hands over to it. On a background coroutine it reads a
 * feature flag and checks maintenance mode, then picks the maintenance screen, LoginActivity or
 * LegacyLoginActivity. The chosen screen opens in a fresh task with this intent's data URI and
 * authStatus extra. If authStatus is Unauthenticated, a non-global logout runs first and its
 * callback does the hand-over; otherwise the hand-over happens at once. This activity sets no
 * layout and finishes itself in both paths.
 */
package co.uk.dormefen.androidduo.login

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import co.uk.dormefen.androidduo.authentication.ILogoutService
import co.uk.dormefen.androidduo.login.service.AuthStatus
import co.uk.dormefen.androidduo.login.service.MaintenanceModeLoginReadService
import co.uk.dormefen.androidduo.search.services.FeatureFlagService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LoginMaintenanceCheckActivity : AppCompatActivity(), KoinComponent {

    private val loginMaintenanceReadService: MaintenanceModeLoginReadService by inject()
    private val flagProvider: FeatureFlagService by inject()
    private val logOutService: ILogoutService by inject()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag and maintenance checks run on the IO dispatcher, and the UI work switches back
        // to Main below.
        CoroutineScope(Dispatchers.IO).launch {
            val cognitoUIFlag = flagProvider.getForceBoolFlagValue(COGNITO_UI_FLAG)

            val session = loginMaintenanceReadService.fetchAndCheckLoginMaintenance()
            // Maintenance mode wins over the flag, and a null flag result counts as off. For
            // example, a null flag with no maintenance picks LegacyLoginActivity.
            val loginActivity = if (session) LoginMaintenanceModeActivity::class.java
            else if (cognitoUIFlag == true) LoginActivity::class.java else LegacyLoginActivity::class.java

            val intent = Intent(this@LoginMaintenanceCheckActivity, loginActivity)
            // CLEAR_TASK together with NEW_TASK empties the current task, so the new screen
            // becomes its root and Back cannot return here.
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

            // Forwarding the data URI lets a deep link that arrived here reach the chosen login
            // screen.
            intent.data = getIntent().data

            val authStatus = getIntent().getSerializableExtra("authStatus")
            intent.putExtra("authStatus", authStatus)
            // startActivity, finish and the logout call must run on the main thread.
            withContext(Dispatchers.Main) {
                if (authStatus == AuthStatus.Unauthenticated) {
                    logOutService.logout(
                        this@LoginMaintenanceCheckActivity,
                        isGlobalSignOut = false
                    ) {
                        startActivity(intent)
                        finish()
                    }
                } else {
                    startActivity(intent)
                    finish()
                }
            }
        }
    }
}
