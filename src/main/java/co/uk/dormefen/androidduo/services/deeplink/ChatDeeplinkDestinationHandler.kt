/*
 * Builds the intent a chat deeplink opens. It picks the target activity from
 * MyAccountStateManager's current state: one of the three web account screens when that state
 * matches, otherwise the main activity.
 */
package co.uk.dormefen.androidduo.services.deeplink

import android.content.Intent
import android.net.Uri
import co.uk.dormefen.androidduo.main.MainActivity
import co.uk.dormefen.androidduo.myaccount.MyAccountActivityState
import co.uk.dormefen.androidduo.myaccount.MyAccountStateManager
import co.uk.dormefen.androidduo.myaccount.WebHelpActivity
import co.uk.dormefen.androidduo.myaccount.WebPersonalInformationActivity
import co.uk.dormefen.androidduo.myaccount.WebPrivacySettingsActivity
import co.uk.dormefen.androidduo.utils.ContextApiProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChatDeeplinkDestinationHandler : KoinComponent {
    private val context: ContextApiProvider by inject()
    fun getChatDeeplinkIntent(
        uri: Uri
    ): Intent {
        // The intent comes from the injected ContextApiProvider, so callers need no Android
        // Context.
        return context.makeIntent(
            when (MyAccountStateManager.currentState) {
                MyAccountActivityState.WEB_PERSONAL_INFORMATION ->
                    WebPersonalInformationActivity::class.java

                MyAccountActivityState.WEB_PRIVACY_SETTINGS ->
                    WebPrivacySettingsActivity::class.java

                MyAccountActivityState.WEB_HELP ->
                    WebHelpActivity::class.java

                else ->
                    MainActivity::class.java
            },
        ).apply {
            // The incoming URI rides along as intent data so the chosen activity can read the link
            // itself.
            data = uri
        }
    }
}
