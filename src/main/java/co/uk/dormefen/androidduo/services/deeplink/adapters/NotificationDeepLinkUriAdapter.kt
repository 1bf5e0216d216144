/*
 * Takes the deep link as a raw string from the "uri" extra and parses it. It logs a
 * push-notification deep-link event directly, and logs a notification-open event through a Braze
 * push-event subscription. That subscription is registered on each retrieval, and its handler logs
 * to the Koin-provided IAnalyticsLogger only for NOTIFICATION_OPENED events.
 */
package co.uk.dormefen.androidduo.services.deeplink.adapters

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.dormefen.kmmlumberjack.IAnalyticsLogger
import com.dormefen.kmmlumberjack.LumberjackEvents
import com.braze.Braze
import com.braze.enums.BrazePushEventType

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class NotificationDeepLinkUriAdapter : AbstractNotificationAdapter(), KoinComponent {

    /**
     * Extracts the deep link param from the notification payload stored in the intent extra data.
     */
    override fun retrieveDeepLinkFromIntent(intent: Intent): Uri? {
        val stringExtra = intent.getStringExtra(getDeepLinkParam())
        // A null extra yields a null Uri, which the logging helper ignores.
        logNotificationDeeplinkEvent(if (stringExtra != null) Uri.parse(stringExtra) else null)
        logNotificationOpenEvent()
        // Returned without host validation; getDeepLinkUri filters it afterwards.
        return if (stringExtra != null) Uri.parse(stringExtra) else null
    }

    private fun getDeepLinkParam() = "uri"

    private fun logNotificationOpenEvent() {
        // A Context must be registered in Koin when this runs, and an IAnalyticsLogger must be
        // registered whenever the callback fires.
        Braze.getInstance(get<Context>()).subscribeToPushNotificationEvents { brazeNotificationPayload ->
            val payload = brazeNotificationPayload.notificationPayload
            when (brazeNotificationPayload.eventType) {
                // A missing title falls back to "Notification" and a null deeplink becomes an
                // empty string, so the event always receives two non-null strings.
                BrazePushEventType.NOTIFICATION_OPENED -> get<IAnalyticsLogger>().logEvent(
                    LumberjackEvents.openPushNotification(
                        payload.titleText ?: "Notification",
                        payload.deeplink.orEmpty()))

                else -> {}
            }
        }
    }

}
