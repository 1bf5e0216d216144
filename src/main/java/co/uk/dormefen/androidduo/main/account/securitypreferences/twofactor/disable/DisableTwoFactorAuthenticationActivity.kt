/*
 * Runs the screen that turns off two-factor authentication: it reads a force flag from the
 * launching intent into the view model, sets up toolbar navigation, then asks the view model to
 * request a code. The activity scopes this view model, so DisableTwoFactorAuthenticationFragment,
 * which uses activityViewModel, shares both the force flag and the verified result. A failed
 * request calls somethingWentWrong(true). Any verification outcome sets RC_2FA_DISABLED or
 * RC_2FA_CANCEL as the result and then finishes.
 */
package co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.disable

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.install.RC_2FA_CANCEL
import co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.install.RC_2FA_DISABLED
import co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.viewmodel.TwoFactorAuthenticationCodeViewModel
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import co.uk.dormefen.androidduo.utils.toBoolean
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Intent extra key, read as an int, so a launch without this extra reads as 0.
 */
const val IS_FORCED_DISABLE_2FA_PARAM = "forceDisableParam"

class DisableTwoFactorAuthenticationActivity : BaseActivity() {

    /**
     * Scoped to this activity, so fragments that use activityViewModel get this same instance.
     */
    private val viewModel: TwoFactorAuthenticationCodeViewModel by viewModel()
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // pass the force flag to the viewModel
        viewModel.isForce = intent.getIntExtra(IS_FORCED_DISABLE_2FA_PARAM, 0).toBoolean()

        // The layout must be set before setupNavigation, because the nav controller and toolbar
        // lookups search this view tree.
        setContentView(R.layout.activity_two_factor_disable)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        setupNavigation()

        // Both observers are attached before request() runs, so its outcome has listeners.
        observeRequest()
        observeVerify()
        viewModel.request()
    }

    private fun setupNavigation() {
        navController = Navigation.findNavController(this, R.id.two_factor_disable_container)
        NavigationUI.setupWithNavController(findViewById<Toolbar>(R.id.toolbar), navController)
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_arrow_back)
        // This listener replaces NavigationUI's up handling, so the back arrow ends the whole flow
        // with RC_2FA_CANCEL instead of moving back within the graph.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            setResult(RC_2FA_CANCEL)
            finish()
        }
    }

    private fun observeRequest() {
        viewModel.requested.observe(this) {
            // Only a false value acts here; a true one leaves the user on the code entry screen.
            if (!it) somethingWentWrong(true)
        }
    }

    private fun observeVerify() {
        // Both outcomes end the activity; the fragment observes the same LiveData and may also
        // navigate in the force case.
        viewModel.verified.observe(this) {
            if (it) {
                setResult(RC_2FA_DISABLED)
            } else {
                setResult(RC_2FA_CANCEL)
                Toast.makeText(this, "Something went wrong. You may have entered an incorrect code. Please try again.", Toast.LENGTH_LONG).show()
            }
            finish()
        }
    }

    override fun onBackPressed() {
        viewModel.isForce
        super.onBackPressed()
    }
}
