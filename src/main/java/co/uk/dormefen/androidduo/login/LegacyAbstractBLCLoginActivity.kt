/*
 * Adds live-chat help and login container visibility on top of LegacyAbstractLoginActivity.
 * requestHelp checks connectivity first. It then asks LiveChatViewModel whether login live chat is
 * enabled and opens either live chat or the help-and-feedback alert.
 */
package co.uk.dormefen.androidduo.login

import android.view.View
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.blc.account.viewmodel.LiveChatViewModel
import co.uk.dormefen.androidduo.blc.account.viewmodel.startLiveChat
import co.uk.dormefen.androidduo.extensions.alertNotConnected
import co.uk.dormefen.androidduo.utils.NetworkStateManager
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class LegacyAbstractBLCLoginActivity : LegacyAbstractLoginActivity() {

    private val liveChatViewModel by viewModel<LiveChatViewModel>()

    override fun requestHelp() {
        if (!NetworkStateManager.isConnected(this)) {
            alertNotConnected(this)
        } else {
            // The answer arrives in a callback, so the choice is moved to the main thread before
            // any UI starts.
            liveChatViewModel.checkLoginEnabled {
                runOnUiThread {
                    if (it) {
                        startLiveChat(this)
                    } else {
                        showHelpAndFeedbackAlert()
                    }
                }
            }
        }
    }

    override fun hideLoginContainer() {
        findViewById<View>(R.id.login_container).visibility = View.GONE
    }

    override fun showLoginContainer() {
        findViewById<View>(R.id.login_container).visibility = View.VISIBLE
    }

    override fun attemptLogin(username: String, password: String) {
        super.attemptLogin(username, password)
        val containerToLogoSpace = findViewById<View>(R.id.login_container_to_logo_space)

        // If the spacer is absent from the layout, nothing is resized.
        containerToLogoSpace?.let {
            // getDimension gives pixels as a float and toInt truncates, so 48.7 becomes 48.
            containerToLogoSpace.layoutParams.height = resources.getDimension(R.dimen.progress_bar_size).toInt()
            // Setting layoutParams again makes the view request a new layout; changing the height
            // field alone does not.
            containerToLogoSpace.layoutParams = containerToLogoSpace.layoutParams
        }
    }
}
