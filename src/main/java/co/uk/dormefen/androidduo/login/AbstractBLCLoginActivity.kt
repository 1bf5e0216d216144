/*
 * Login screen base that sends help requests either to live chat or to Zendesk messaging, and
 * shows or hides the login container. requestHelp checks connectivity first, then passes two
 * callbacks to dispatchChatRequest. The first callback asks checkLoginEnabled, then either starts
 * live chat or shows the help alert; the second opens Zendesk messaging.
 */
package co.uk.dormefen.androidduo.login

import android.view.View

import co.uk.dormefen.androidduo.blc.account.viewmodel.LiveChatViewModel
import co.uk.dormefen.androidduo.blc.account.viewmodel.startLiveChat
import co.uk.dormefen.androidduo.databinding.ActivityLoginScreenBinding
import co.uk.dormefen.androidduo.extensions.alertNotConnected
import co.uk.dormefen.androidduo.uiutils.runOnActiveLifecycle
import co.uk.dormefen.androidduo.utils.NetworkStateManager

import dev.androidbroadcast.vbpd.viewBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

import zendesk.android.Zendesk

abstract class AbstractBLCLoginActivity : NewAbstractLoginActivity() {

    private val viewBinding by viewBinding(ActivityLoginScreenBinding::bind)

    private val liveChatViewModel: LiveChatViewModel by viewModel()

    override fun requestHelp() {
        // With no connection it shows the not-connected alert on the UI thread and skips the chat
        // request entirely.
        if (!NetworkStateManager.isConnected(this)) {
            runOnUiThread {
                alertNotConnected(this)
            }
            return
        }

        liveChatViewModel.dispatchChatRequest(
            {
                // Starting chat or showing the alert is posted through runOnUiThread, so it runs
                // on the UI thread whatever thread delivers isEnabled.
                liveChatViewModel.checkLoginEnabled { isEnabled ->
                    runOnUiThread {
                        if (isEnabled) {
                            startLiveChat(this)
                        } else {
                            showHelpAndFeedbackAlert()
                        }
                    }
                }
            },
            {
                Zendesk.instance.messaging.showMessaging(this)
            }
        )
    }

    override fun hideLoginContainer() {
        runOnActiveLifecycle {
            viewBinding.loginContainer.visibility = View.GONE
        }
    }

    override fun showLoginContainer() {
        runOnActiveLifecycle {
            viewBinding.loginContainer.visibility = View.VISIBLE
        }
    }
}
