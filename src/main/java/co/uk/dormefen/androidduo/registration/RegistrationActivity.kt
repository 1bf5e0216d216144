/*
 * Runs the registration flow: the activity sets a registration token scope, attaches its
 * navigation host to the toolbar and, on every destination change, maps the destination to a step
 * number that drives a progress bar and an optional title and subtitle. The close menu item and a
 * back press on the start destination both open a quit dialog. Elsewhere, back disables the view
 * model's callback and dispatches again. The navController is shared with the mobile number
 * capture observer through CaptureMobileNumberNavigationAware, so onCreate must assign it before
 * registering the listener and the observer.
 */
package co.uk.dormefen.androidduo.registration

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.databinding.ActivityRegistrationBinding
import co.uk.dormefen.androidduo.extensions.onBackPressedCallback
import co.uk.dormefen.androidduo.main.mobilenumber.CaptureMobileNumberNavigationAware
import co.uk.dormefen.androidduo.main.mobilenumber.setUpNavigationObserver
import co.uk.dormefen.androidduo.main.mobilenumber.viewmodel.CaptureMobileNumberNavigationViewModel
import co.uk.dormefen.androidduo.main.mobilenumber.viewmodel.CaptureMobileNumberViewModel
import co.uk.dormefen.androidduo.main.mobilenumber.viewmodel.SelectCountryViewModel
import co.uk.dormefen.androidduo.registration.viewmodel.RegistrationEventViewModel
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import co.uk.dormefen.androidduo.uiutils.hideKeyboard
import co.uk.dormefen.networkv4.services.TokenScopeService
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import dev.androidbroadcast.vbpd.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

const private val SINGLE_PROGRESS = 14

class RegistrationActivity :
    BaseActivity(R.layout.activity_registration),
    CaptureMobileNumberNavigationAware {
    private val viewBinding by viewBinding(ActivityRegistrationBinding::bind)

    /**
     * Stays null until onCreate assigns it; the overridden property lets setUpNavigationObserver
     * and the progress listener read the same controller.
     */
    override var navController: NavController? = null

    private val viewModel: RegistrationEventViewModel by viewModel()
    override val captureMobileNumberNavigationViewModel: CaptureMobileNumberNavigationViewModel by viewModel()
    private val captureMobileNumberViewModel: CaptureMobileNumberViewModel by viewModel()
    private val selectCountryViewModel: SelectCountryViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(viewBinding.registrationToolbar)

        // Resolve the token scope service lazily from Koin
        object : KoinComponent {
            val value: TokenScopeService by inject()
        }.value.setRegistrationTokenScope()
        // Must run before the toolbar setup, the progress listener and the navigation observer
        // below, which all read navController; the !! on the toolbar setup depends on this lookup.
        navController = Navigation.findNavController(this, R.id.registration_host_fragment)
        val registrationToolbar = viewBinding.registrationToolbar
        NavigationUI.setupWithNavController(registrationToolbar, navController!!)

        setRegistrationProgressTracker()
        viewModel.getLookupsData()
        setUpNavigationObserver(this)

        // The callback is kept in the view model so onBackPressedAction can disable it before
        // dispatching back again; otherwise the dispatch would reach this same callback once more.
        viewModel.backPressedCallback =
            onBackPressedCallback(this) { onBackPressedAction() }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.close_menu, menu)
        return true
    }

    /**
     * Returns true for every item, including ones it does not handle, so no selection falls
     * through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_close -> showQuitDialog()
        }
        return true
    }

    override fun shouldCloseWhenQueueCancelled(): Boolean = false

    override fun shouldLogoutOnDisconnect(): Boolean = false

    override fun didCancelRequestQueue() {
        // postValue lets the retry flag be set from a thread other than the main one.
        viewModel.retryCancelled.postValue(true)
    }

    private fun setRegistrationProgressTracker() {
        // Hides the keyboard on each destination change, then sets the toolbar for that step; a
        // destination not listed leaves the toolbar as it was.
        navController?.addOnDestinationChangedListener { _, destination, _ ->
            this.hideKeyboard()
            when (destination.id) {
                R.id.registrationSelectServiceFragment -> {
                    setRegistrationToolbar(
                        1,
                        R.string.registration_select_a_service,
                    )
                }

                R.id.registrationCompleteActivity -> {
                    setRegistrationToolbar(8)
                }

                R.id.registrationBusinessDetailsFragment -> {
                    setRegistrationToolbar(2)
                }

                R.id.registrationPositionFragment -> {
                    setRegistrationToolbar(3)
                }

                R.id.registrationWelcomeFragment -> {
                    setRegistrationToolbar(0)
                }

                R.id.registrationEmployerNameFragment -> {
                    setRegistrationToolbar(2)
                }

                R.id.registrationSelectCountyFragment -> {
                    setRegistrationToolbar(
                        4,
                        R.string.registration_select_county_title,
                    )
                }

                R.id.registrationSelectDivisionFragment -> {
                    setRegistrationToolbar(
                        2,
                        R.string.registration_select_division_title,
                        R.string.registration_select_division_subtitle,
                    )
                }

                R.id.registrationNameFragment -> {
                    setRegistrationToolbar(5)
                }

                R.id.registrationTAndCFragment -> {
                    setRegistrationToolbar(7)
                }

                R.id.registrationCredentialsFragment -> {
                    setRegistrationToolbar(6)
                }
            }
        }
    }

    /**
     * Step 0 hides the progress bar, title and subtitle and returns early. The welcome fragment
     * maps to 0, so nothing shows there. Any other step shows the bar, and the title and subtitle
     * appear only when their resource ids are passed. Several destinations share a step: business
     * details, employer name and select division are all 2.
     */
    private fun setRegistrationToolbar(
        progress: Int,
        title: Int? = null,
        subtitle: Int? = null,
    ) {
        if (progress == 0) {
            resetToolbar()
            return
        }
        setUpProgressBar(progress)
        setUpPageTitle(title, subtitle)
    }

    private fun resetToolbar() {
        viewBinding.registrationProgress.visibility = View.GONE
        viewBinding.pageTitle.visibility = View.GONE
        viewBinding.pageSubtitle.visibility = View.GONE
    }

    private fun setUpPageTitle(
        title: Int?,
        subtitle: Int?,
    ) {
        viewBinding.pageTitle.apply {
            visibility = if (title != null) View.VISIBLE else View.GONE
            text = title?.let { this@RegistrationActivity.resources.getString(it) }
        }

        viewBinding.pageSubtitle.run {
            // The subtitle needs both a resource id and viewModel.showSubtitle(); its text is
            // still set while it is hidden.
            visibility = if (subtitle != null && viewModel.showSubtitle()) View.VISIBLE else View.GONE
            text = subtitle?.let { this@RegistrationActivity.resources.getString(it) }
        }
    }

    private fun setUpProgressBar(progress: Int) {
        viewBinding.registrationProgress.run {
            visibility = View.VISIBLE
            // Primary progress is the step times 14 and secondary is the next step times 14. Step
            // 3 gives 42 and 56, and step 8 gives 112 and 126.
            setProgress(progress * 14)
            secondaryProgress = ((progress + 1) * 14)
        }
    }

    @Suppress("DEPRECATION")
    private fun onBackPressedAction() {
        // If navController is null, both sides are null and compare equal, so back opens the quit
        // dialog.
        if (navController?.graph?.startDestinationId == navController?.currentDestination?.id) {
            showQuitDialog()
        } else {
            viewModel.disableBackPressedCallback()
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun showQuitDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.registration_close_alert_title)
            .setMessage(R.string.registration_close_alert_text)
            .setPositiveButton(R.string.button_abandon) { dialog, _ ->
                logEvent(AnalyticsEvent.RegisterAbandonChanges)
                // Abandon logs RegisterAbandonChanges before dismissing and finishing the
                // activity; Cancel only dismisses the dialog.
                dialog.dismiss()
                finish()
            }
            .setNegativeButton(R.string.button_cancel) { dialog, _ ->
                dialog.dismiss()
            }.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the custom in-app message listener on the shared Braze manager when this activity
        // is destroyed.
        BrazeInAppMessageManager.getInstance().setCustomInAppMessageManagerListener(null)
    }
}
