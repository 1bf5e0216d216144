/*
 * Builds a deep link from the notification payload in the "deeplink" string extra. Construction is
 * delegated to an injected NotificationDeeplinkAssembleService, and the result is logged as a
 * push-notification event when it qualifies.
 */
package co.uk.dormefen.androidduo.services.deeplink.adapters

import android.content.Intent
import android.net.Uri

import co.uk.dormefen.androidduo.notification.service.NotificationDeeplinkAssembleService

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NotificationDeepLinkDataAdapter : AbstractNotificationAdapter(), KoinComponent {

    /**
     * Resolved lazily from Koin on first access, so the service must be registered before
     * retrieveDeepLinkFromIntent runs.
     */
    private val deeplinkAssembleService: NotificationDeeplinkAssembleService by inject()

    /**
     * Extracts the deep link param from the notification payload stored in the intent extra data.
     */
    override fun retrieveDeepLinkFromIntent(intent: Intent): Uri? {
        val uri = deeplinkAssembleService.constructDeeplinkUriFromPayload(
            intent.getStringExtra(getDeepLinkParam()))
        // Logged only if non-null and on the expected host; the Uri is returned unfiltered either
        // way, and getDeepLinkUri does the validation.
        logNotificationDeeplinkEvent(uri)
        return uri
    }

    private fun getDeepLinkParam() = "deeplink"
}
