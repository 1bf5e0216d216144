/*
 * Runs on a coroutine on the IO dispatcher and reads the event-teaser deeplink feature flag, then
 * starts an activity from the caller's activity. If the flag or its value is missing, the intent
 * targets MainActivity. Otherwise it targets RedirectActivity, with the flag's value parsed as the
 * data URI. The intent's Context comes from Koin, not from the passed activity.
 */
package co.uk.dormefen.androidduo.redirect

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import co.uk.dormefen.androidduo.main.MainActivity
import co.uk.dormefen.androidduo.services.data.FirebaseFlagProvider
import co.uk.dormefen.bigblueevents.utils.IRedirectToEventLandingService
import co.uk.dormefen.kmmflagkit.SharedFeatureFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class RedirectToEventLandingService :
    IRedirectToEventLandingService {
    override fun redirect(activity: Activity) {
        val scope = CoroutineScope(Dispatchers.IO)
        // A new scope is made on each call and nothing here cancels it, so redirect returns before
        // the flag lookup and the activity start happen.
        scope.launch {
            val setupDeeplinkFlag =
                FirebaseFlagProvider.provideFlag(SharedFeatureFlags.eventTeaserDeeplink)
            val setupDeeplinkValue = setupDeeplinkFlag?.value
            val setupDeeplinkIntent = if (setupDeeplinkFlag == null || setupDeeplinkValue == null) {
                Intent(
                    object : KoinComponent {}.get<Context>(),
                    MainActivity::class.java
                )
            } else {
                Intent(
                    object : KoinComponent {}.get<Context>(),
                    RedirectActivity::class.java
                ).setData(Uri.parse(setupDeeplinkValue))
            }
            activity.startActivity(setupDeeplinkIntent)
        }
    }
}
