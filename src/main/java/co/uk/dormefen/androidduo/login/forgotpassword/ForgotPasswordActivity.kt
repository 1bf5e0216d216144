/*
 * Hosts the forgot-password navigation flow and adapts the toolbar to whichever screen is showing.
 * onCreate installs the toolbar and sends both the toolbar's navigation click and the system back
 * press through onBackPressedAction. It then attaches a destination listener that swaps the
 * navigation icon and, together with onCreateOptionsMenu, sets the close item's visibility, since
 * either of the two can run first. Leaving from the email or mobile screens finishes with
 * FP_RESULT_CANCEL, while the auth-code screen steps back or asks for confirmation.
 */
package co.uk.dormefen.androidduo.login.forgotpassword

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.Navigation
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.ActivityForgotPasswordBinding
import co.uk.dormefen.androidduo.extensions.onBackPressedCallback
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import dev.androidbroadcast.vbpd.internal.findRootView
import dev.androidbroadcast.vbpd.viewBindingActivityWithCallbacks

class ForgotPasswordActivity : BaseActivity(R.layout.activity_forgot_password) {
    private val viewBinding: ActivityForgotPasswordBinding by viewBindingActivityWithCallbacks { activity ->
        ActivityForgotPasswordBinding.bind(findRootView(activity))
    }
    /**
     * These stay null until onCreate and onCreateOptionsMenu fill them, so every use goes through
     * safe calls and simply does nothing before then.
     */
    private var navController: NavController? = null
    private var toolbar: Toolbar? = null
    private var closeMenuItem: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbar = viewBinding.forgotPasswordToolbar
        setSupportActionBar(toolbar)
        toolbar?.setNavigationOnClickListener {
            onBackPressedAction()
        }

        // Uses the same action as the toolbar click, so the system back press and the toolbar
        // arrow behave identically on every screen.
        onBackPressedCallback(this) {
            onBackPressedAction()
        }

        handleNavigationActions()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.close_menu, menu)
        closeMenuItem = menu.findItem(R.id.action_close)
        // The menu is inflated after onCreate, so the destination listener may already have run
        // while closeMenuItem was null and its visibility change was skipped. This sets the
        // item only on the destinations where the listener would show it.
        closeMenuItem?.isVisible = when (navController?.currentDestination?.id) {
            R.id.forgotPasswordEmailFragment,
            R.id.forgotPasswordMobileFragment,
            R.id.forgotPasswordAuthCodeFragment -> true
            else -> false
        }
        closeMenuItem?.setOnMenuItemClickListener {
            handleCancelButton()
            true
        }
        // Returning true keeps the inflated menu displayed.
        return true
    }

    private fun handleNavigationActions() {
        navController = Navigation.findNavController(this, R.id.forgot_password_navigation_fragment)
        // The email and mobile screens get no navigation icon, since leaving them cancels the flow
        // and the close item covers that. The auth-code screen gets a back arrow that returns to
        // the previous step.
        navController?.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.forgotPasswordEmailFragment,
                R.id.forgotPasswordMobileFragment -> {
                    closeMenuItem?.isVisible = true
                    toolbar?.navigationIcon = null
                }
                R.id.forgotPasswordAuthCodeFragment -> {
                    closeMenuItem?.isVisible = true
                    toolbar?.setNavigationIcon(R.drawable.ic_arrow_back)
                }
                else -> {
                    closeMenuItem?.isVisible = false
                    toolbar?.navigationIcon = null
                }
            }
        }
    }

    private fun onBackPressedAction() {
        val navControllerDest = navController?.currentDestination?.id

        // On any destination not listed, back is swallowed and the activity stays open.
        when (navControllerDest) {
            R.id.forgotPasswordEmailFragment,
            R.id.forgotPasswordMobileFragment -> {
                setResult(FP_RESULT_CANCEL)
                finish()
            }
            R.id.forgotPasswordAuthCodeFragment -> {
                // Pops back to the previous screen instead of leaving the activity.
                navController?.navigateUp()
            }
            else -> {
            }
        }
    }

    private fun handleCancelButton() {
        when (navController?.currentDestination?.id) {
            R.id.forgotPasswordEmailFragment,
            R.id.forgotPasswordMobileFragment -> {
                setResult(FP_RESULT_CANCEL)
                finish()
            }
            // On the auth-code step, closing would drop the progress made so far, so the user must
            // confirm before the activity ends with a cancel result.
            R.id.forgotPasswordAuthCodeFragment -> {
                AlertDialog.Builder(this)
                    .setTitle(R.string.quit_forgot_password)
                    .setMessage(getString(R.string.forgot_password_cancel_alert_message))
                    .setPositiveButton(
                        R.string.quit_button
                    ) { dialog, _ ->
                        setResult(FP_RESULT_CANCEL)
                        finish()
                        dialog.dismiss()
                    }
                    .setNegativeButton(
                        R.string. button_cancel
                    ) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }
        }
    }

    /**
     * FP_RESULT_SUCCESS is public so callers can compare against it. FP_RESULT_CANCEL is private
     * and is only ever set from within this activity.
     */
    companion object {
        const val FP_RESULT_SUCCESS = 5000
        private const val FP_RESULT_CANCEL = 5001
    }
}
