/*
 * Hosts the forced two-factor disable flow. It marks TwoFactorAuthenticationCodeViewModel as
 * forced, loads the flow's navigation graph into the container, and reports failed requests
 * through somethingWentWrong. Leaving depends on the current destination. Back on the mobile
 * request, error or success screen logs out. Back on the disable screen, and the close item on any
 * screen except success, open a confirmation dialog, and confirming it also logs out.
 */
package co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.forcedisable

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.Navigation
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.viewmodel.TwoFactorAuthenticationCodeViewModel
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class ForceDisableTwoFactorAuthenticationActivity : BaseActivity() {
    private val viewModel: TwoFactorAuthenticationCodeViewModel by viewModel()
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the views and navigation are created; onBackPressed reads it to choose
        // between the default back behaviour and the handling for each destination.
        viewModel.isForce = true
        setContentView(R.layout.activity_two_factor_disable)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        setupNavigation()
        observeRequest()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        val inflater = menuInflater
        inflater.inflate(R.menu.close_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_close) {
            // On the success screen the close item logs out without asking; every other
            // destination goes through the quit dialog.
            when (navController.currentDestination?.id) {
                R.id.forceDisable2FASuccess -> logOut()
                else -> showQuitDialog()
            }
        }
        // Every item is reported as handled, including items other than action_close, and the
        // superclass is never consulted.
        return true
    }

    private fun setupNavigation() {
        // Must run after setContentView, because the container view has to exist before its
        // NavController can be found; the graph is then set in code instead of from the layout.
        navController = Navigation.findNavController(this, R.id.two_factor_disable_container)
        navController.graph = navController.navInflater.inflate(
            R.navigation.two_factor_force_disable_navigation
        )
    }

    private fun observeRequest() {
        // Only a false value acts here, by calling somethingWentWrong(true); true values are
        // ignored.
        viewModel.requested.observe(this) { successful ->
            if (!successful) {
                somethingWentWrong(true)
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // When isForce is false, the default back handling applies; otherwise the current
        // destination decides what happens.
        if (!viewModel.isForce) {
            super.onBackPressed()
        } else {
            when (navController.currentDestination?.id) {
                R.id.forceDisable2FAMobileRequest,
                R.id.forceDisable2FAError,
                R.id.forceDisable2FASuccess -> logOut()

                // On the disable screen, back asks for confirmation instead of leaving; any
                // destination not listed falls back to the default back handling.
                R.id.disableTwoFactorAuthenticationFragment -> {
                    showQuitDialog()
                }

                else -> super.onBackPressed()
            }
        }
    }

    private fun showQuitDialog() {
        // Confirming logs out and then dismisses the dialog; cancelling only dismisses it and
        // keeps the user on the current screen.
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.foce_disable_2fa_abandon_title))
            .setMessage(getString(R.string.force_disable_2fa_abandon_message))
            .setPositiveButton(R.string.quit_button) { dialog, _ ->
                logOut()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.button_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }
}
