/*
 * Hosts the two-factor success flow in a navigation graph and decides how it ends. The launch
 * intent's mode extra, defaulting to Registration, is read once in onCreate. When the shared view
 * model's finished value is observed, Registration moves on to the outro setup fragment, while
 * both security-and-preferences modes close the activity.
 */
package co.uk.dormefen.androidduo.login.setup

import android.os.Bundle
import androidx.navigation.Navigation
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.viewmodel.TwoFactorSuccessViewModel
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import java.io.Serializable
import org.koin.androidx.viewmodel.ext.android.viewModel

class TwoFactorSuccessActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra key under which a Mode is passed; TwoFactorEnabledFragment reads it from
         * the same intent.
         */
        const val BUNDLE_KEY_MODE = "BUNDLE_KEY_MODE"
    }

    /**
     * Scoped to this activity. The fragment's activityViewModel gets this same instance.
     */
    private val viewModel: TwoFactorSuccessViewModel by viewModel()

    /**
     * Serializable so that it can travel as an intent extra and be read back with
     * getSerializableExtra.
     */
    enum class Mode: Serializable {
        Registration,
        SecurityAndPreferencesEnabled,
        SecurityAndPreferencesDisabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_two_factor_success)
        // Looked up after setContentView, because the nav host must already be part of the
        // inflated layout.
        val navController = Navigation.findNavController(this, R.id.two_factor_success_host)

        val mode: Mode =
            intent.getSerializableExtra(BUNDLE_KEY_MODE) as? Mode ?: Mode.Registration
        // Captured once here, so every later finished event takes the same branch.
        val isRegistration = mode == Mode.Registration

        viewModel.finished.observe(this) {
            if(isRegistration) {
                navController.navigate(R.id.outroSetUpFragment)
            } else {
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }
}
