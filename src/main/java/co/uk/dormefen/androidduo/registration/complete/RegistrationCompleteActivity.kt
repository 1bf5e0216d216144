/*
 * Hosts the registration-complete screen and binds its toolbar to a navigation host, so the up
 * button follows the nav graph. It also sets a fixed title and logs a completion analytics event
 * on each creation. Back presses go through a callback stored on the view model. On the graph's
 * start destination they open a quit dialog; elsewhere the callback is turned off and the press is
 * re-dispatched for normal handling.
 */
package co.uk.dormefen.androidduo.registration.complete

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.extensions.onBackPressedCallback
import co.uk.dormefen.androidduo.registration.complete.viewmodel.RegistrationCompleteViewModel
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegistrationCompleteActivity : BaseActivity() {
    private val viewModel: RegistrationCompleteViewModel by viewModel()
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration_complete)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.title = resources.getString(R.string.registration_complete_activity_title)

        navController = Navigation.findNavController(this, R.id.registration_complete_host_fragment)
        NavigationUI.setupWithNavController(toolbar, navController)

        viewModel.backPressedCallback =
            onBackPressedCallback(this) {
                onBackPressedAction()
            }
        logEvent(AnalyticsEvent.RegisterComplete)
    }

    // On the start destination, ask before leaving; otherwise fall back to the default back handling.
    private fun onBackPressedAction() {
        navController.currentDestination?.let {
            if (navController.graph.startDestinationId == it.id) {
                showQuitDialog()
                return
            }
        }
        // The callback is turned off before re-dispatching, so the press is not routed back into
        // this method and reaches the default handling instead.
        viewModel.disableBackPressedCallback()
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Quit finishes the activity and dismisses the dialog. Cancel only dismisses it, leaving the
     * user on the start destination with back handling unchanged.
     */
    private fun showQuitDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.registration_close_alert_title)
            .setMessage(R.string.registration_complete_close_alert_text)
            .setPositiveButton(R.string.quit_button) { di, _ ->
                finish()
                di.dismiss()
            }.setNegativeButton(R.string.button_cancel) { di, _ -> di.dismiss() }
            .show()
    }
}
