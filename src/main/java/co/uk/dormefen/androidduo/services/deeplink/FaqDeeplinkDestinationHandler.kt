/*
 * Picks the screen that opens for an FAQ deeplink from the shared
 * MyAccountStateManager.currentState. The WEB_HELP state goes to WebHelpActivity; every other
 * state goes to MainActivity.
 */
package co.uk.dormefen.androidduo.services.deeplink

import android.content.Intent
import android.net.Uri
import co.uk.dormefen.androidduo.main.MainActivity
import co.uk.dormefen.androidduo.myaccount.MyAccountActivityState
import co.uk.dormefen.androidduo.myaccount.MyAccountStateManager
import co.uk.dormefen.androidduo.myaccount.WebHelpActivity
import co.uk.dormefen.androidduo.utils.ContextApiProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FaqDeeplinkDestinationHandler : KoinComponent {
    private val context: ContextApiProvider by inject()

    fun getFAQDeeplinkIntent(uri: Uri): Intent {
        val myAccountActivityState = MyAccountStateManager.currentState
        val toActivityClazz = when (myAccountActivityState) {
            MyAccountActivityState.WEB_HELP -> WebHelpActivity::class.java
            else -> MainActivity::class.java
        }
        val intent = context.makeIntent(toActivityClazz)
        // The original Uri rides along as intent data for the chosen screen to read.
        intent.data = uri
        return intent
    }
}
