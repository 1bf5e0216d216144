/*
 * Hosts the authenticator install navigation flow and turns TwoFactorAuthenticationViewModel
 * states into activity results. On StartInstallationReceiver it listens for package installs,
 * opens the Google Authenticator store page and shows a waiting dialog. That wait ends with
 * RC_GAUTH_INSTALLED, either from the receiver or from the dialog's Continue button. Verification
 * states finish with RC_2FA_SUCCESS or RC_2FA_FAILED, and backing out of the options screen
 * finishes with RC_2FA_CANCEL. observeState runs last in onCreate, so the lateinit installAlert
 * and intentFilter are set before any state is handled.
 */
package co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.install

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import androidx.navigation.NavController
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.viewmodel.TwoFactorAuthenticationViewModel
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import co.uk.dormefen.androidduo.utils.PackageManagerUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class InstallActivity : BaseActivity() {

    private val viewModel by viewModel<TwoFactorAuthenticationViewModel>()

    private lateinit var navController: NavController

    private var toolbar: Toolbar? = null

    private lateinit var installAlert: AlertDialog

    /**
     * One receiver instance is reused, so it can be unregistered before it is registered again.
     */
    private val packageInstalledReceiver = PackageInstalledReceiver()
    private lateinit var intentFilter: IntentFilter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_google_auth_not_installed)
        toolbar = findViewById(R.id.two_factor_toolbar)
        setSupportActionBar(toolbar)
        setupNavController()
        setupAlert()
        setupIntentFilter()
        observeState()
    }

    override fun onDestroy() {
        // unregisterReceiver throws if the receiver is not registered, which is the case unless
        // StartInstallationReceiver was handled, so the exception is ignored.
        try {
            unregisterReceiver(packageInstalledReceiver)
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    private fun observeState() {
        viewModel.state.observe(this) {
            onProgress(it)
        }
    }

    private fun setupNavController() {
        navController = Navigation.findNavController(this, R.id.two_factor_install_google_auth_host_fragment)
        toolbar?.apply {
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener { onBackPressed() }
        }
        // The options screen shows the app name; every other destination shows the two-factor
        // title.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.installationOptionsFragment) {
                toolbar?.title = getString(R.string.app_name)
            } else {
                toolbar?.title = getString(R.string.two_fa_title)
            }
        }
    }

    override fun onBackPressed() {
        // A null current destination also counts as "not on the options screen", so it navigates
        // up rather than cancelling.
        if (navController.currentDestination?.id != R.id.installationOptionsFragment) {
            navController.navigateUp()
        } else {
            setResult(RC_2FA_CANCEL)
            finish()
        }
    }

    private fun setupAlert() {
        installAlert = AlertDialog.Builder(this)
            .setTitle(getString(R.string.two_factor_waiting_for_install_title))
            .setMessage(getString(R.string.two_factor_waiting_for_install_message))
            .setIcon(R.drawable.ic_google_authenticator_2)
            .setPositiveButton(R.string.button_continue) { _, _ ->
                run {
                    // Continue reports the app as installed even if no install broadcast has
                    // arrived.
                    setResult(RC_GAUTH_INSTALLED)
                    finish()
                }
            }
            .setNegativeButton(R.string.button_dismiss) { _, _ -> }
            .create()
    }

    private fun setupIntentFilter() {
        intentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addAction(Intent.ACTION_PACKAGE_INSTALL)
            // Package broadcasts carry a package: URI, and the filter matches them only when this
            // scheme is declared.
            addDataScheme("package")
        }
    }

    private fun onProgress(state: TwoFactorAuthenticationViewModel.State) {
        when (state) {
            TwoFactorAuthenticationViewModel.State.StartInstallationReceiver -> onStartInstallationReceiver()
            TwoFactorAuthenticationViewModel.State.VerificationSucceeded -> onVerificationSuccess()
            TwoFactorAuthenticationViewModel.State.VerificationFailed -> onVerificationFailure()
            else -> Unit
        }
    }

    private fun onStartInstallationReceiver() {
        // Unregistering first means a repeated StartInstallationReceiver state does not register
        // the same receiver twice.
        try {
            unregisterReceiver(packageInstalledReceiver)
        } catch (e: Exception) {
        }
        registerReceiver(packageInstalledReceiver, intentFilter)
        PackageManagerUtils.openStore(this, PackageManagerUtils.Package.GoogleAuthenticator)
        installAlert.show()
    }

    private fun onVerificationFailure() {
        setResult(RC_2FA_FAILED)
        this@InstallActivity.finish()
    }

    private fun onVerificationSuccess() {
        setResult(RC_2FA_SUCCESS)
        this@InstallActivity.finish()
    }

    // Closes the waiting dialog once Google Authenticator has been installed.
    private inner class PackageInstalledReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent?) {
            if (intent == null) {
                return
            }

            val action = intent.action

            // ACTION_PACKAGE_INSTALL is also in the filter, but only ACTION_PACKAGE_ADDED is acted
            // on.
            if (Intent.ACTION_PACKAGE_ADDED == action) {
                // For a package:<name> URI, this yields the bare package name, which is compared
                // with the authenticator's packageId.
                val dataString = intent.data?.encodedSchemeSpecificPart

                if (PackageManagerUtils.Package.GoogleAuthenticator.packageId == dataString) {
                    installAlert.dismiss()
                    setResult(RC_GAUTH_INSTALLED)
                    this@InstallActivity.finish()
                }
            }
        }
    }

    companion object {
        /**
         * 5 is distinct from the top-level result codes 1 to 4.
         */
        const val RC_GAUTH_INSTALLED = 5
    }
}
