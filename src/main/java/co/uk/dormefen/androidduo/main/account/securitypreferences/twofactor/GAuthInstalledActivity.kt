/*
 * Hosts a navigation graph for Google Authenticator setup or verification and turns view model
 * states into activity results. makeIntent stores a GAuthMode, and onCreate reads it back after
 * wiring the toolbar and starting to observe state. The OpenGoogleAuthenticator state launches the
 * authenticator app and moves to code entry. In non-Login modes it also creates a secret and, two
 * seconds later, opens the otp URI. Verification and confirmation success finish with
 * RC_2FA_SUCCESS, verification failure with RC_2FA_FAILED, and the back arrow or close item with
 * RC_2FA_CANCEL. Confirmation failure only shows a toast and stays open.
 */
package co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.install.RC_2FA_CANCEL
import co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.install.RC_2FA_FAILED
import co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.install.RC_2FA_SUCCESS
import co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.viewmodel.TwoFactorAuthenticationViewModel
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import co.uk.dormefen.androidduo.utils.OTPSecretGenerator
import co.uk.dormefen.androidduo.utils.OTPUriGenerator
import co.uk.dormefen.androidduo.utils.PackageManagerUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class GAuthInstalledActivity : BaseActivity() {
    companion object {
        const val BUNDLE_KEY_MODE = "BUNDLE_KEY_MODE"

        /**
         * onCreate reads this extra with getSerializableExtra and a safe cast, so a missing extra
         * or a value that is not a GAuthMode ends in somethingWentWrong.
         */
        fun makeIntent(context: Context, mode: GAuthMode): Intent {
            val intent = Intent(context, GAuthInstalledActivity::class.java)
            intent.putExtra(BUNDLE_KEY_MODE, mode)
            return intent
        }
    }

    private lateinit var navController: NavController
    /**
     * Assigned only in onCreate, and only when the intent carries a GAuthMode.
     */
    private lateinit var mode: GAuthMode
    private val viewModel: TwoFactorAuthenticationViewModel by viewModel()
    private val otpUriGenerator: OTPUriGenerator by inject()
    private val otpSecretGenerator: OTPSecretGenerator by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gauth_installed_here)
        setSupportActionBar(findViewById(R.id.toolbar))
        // Navigation is set up before observing, because several state handlers use navController.
        setupNavigation()
        observeState()

        // This local val shadows the property; the property is written only in the else branch.
        val mode = intent.getSerializableExtra(BUNDLE_KEY_MODE) as? GAuthMode
        if (mode == null) {
            somethingWentWrong(false)
        }else{
            this.mode = mode
        }
    }

    private fun observeState() {
        // The activity is the lifecycle owner, so callbacks arrive on the main thread only while
        // it is started.
        viewModel.state.observe(this, {
            when (it) {
                TwoFactorAuthenticationViewModel.State.VerificationSucceeded -> onVerificationSuccess()
                TwoFactorAuthenticationViewModel.State.VerificationFailed -> onVerificationFailure()
                TwoFactorAuthenticationViewModel.State.ConfirmationSucceeded -> onConfirmationSuccess()
                TwoFactorAuthenticationViewModel.State.ConfirmationFailed -> onConfirmationFailure()
                TwoFactorAuthenticationViewModel.State.OpenGoogleAuthenticator -> onOpenGoogleAuthenticator()
                else -> {}
            }
        })
    }

    private fun onOpenGoogleAuthenticator() {
        // Login only opens the app and asks for a code; every other mode, ThisDevice or
        // AnotherDevice, takes the else branch and provisions a new secret.
        when (mode) {
            GAuthMode.Login -> {
                PackageManagerUtils.openApp(this, PackageManagerUtils.Package.GoogleAuthenticator)

                navController.navigate(
                    R.id.enterGAuthCodeFragment2,
                    bundleOf(BUNDLE_KEY_MODE to GAuthMode.Login)
                )
            }
            else -> {
                PackageManagerUtils.openApp(this, PackageManagerUtils.Package.GoogleAuthenticator)

                // A new secret is created each time this state arrives, and it is passed on as
                // ThisDevice whatever the original mode was.
                val secret = otpSecretGenerator.generateSecretKey()
                val otpUrl = otpUriGenerator.generateOtpUri(secret)
                navController.navigate(
                    R.id.enterGAuthCodeFragment2, bundleOf(
                        BUNDLE_KEY_MODE to GAuthMode.ThisDevice,
                        "BUNDLE_KEY_SECRET" to secret
                    )
                )
                // Handler() binds to the main looper of this observer thread; the URI opens 2000
                // ms after the app launch and the navigation.
                Handler().postDelayed({
                    startActivity(Intent(Intent.ACTION_VIEW, otpUrl))
                }, 2000)
            }
        }
    }

    private fun setupNavigation() {
        navController = Navigation.findNavController(this, R.id.two_factor_gauth_installed_here_host_fragment)
        // The listener set below replaces the one setupWithNavController installed, so the arrow
        // cancels the whole activity instead of navigating up.
        NavigationUI.setupWithNavController(findViewById<Toolbar>(R.id.toolbar), navController)
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_arrow_back)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            setResult(RC_2FA_CANCEL)
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.close_menu, menu)
        // Returning true makes the close menu show.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_close) {
            setResult(RC_2FA_CANCEL)
            finish()
        }
        // True is returned for every item, so no item reaches the superclass handling.
        return true
    }

    private fun onVerificationFailure() = run {
        setResult(RC_2FA_FAILED)
        finish()
    }

    private fun onVerificationSuccess() = run {
        setResult(RC_2FA_SUCCESS)
        finish()
    }

    private fun onConfirmationSuccess() = run {
        setResult(RC_2FA_SUCCESS)
        finish()
    }

    /**
     * Unlike the other handlers, this one leaves the activity open so the user can try again.
     */
    private fun onConfirmationFailure() = run {
        Toast.makeText(
            this, getString(R.string.two_factor_authentication_confirmation_failure_message),
            Toast.LENGTH_LONG
        ).show()
    }
}
