/*
 * Gives notification adapters a shared helper that logs a push-notification analytics event for a
 * link, but only when the link is non-null and passes isDeepLink.
 */
package co.uk.dormefen.androidduo.services.deeplink.adapters

import android.net.Uri

import co.uk.dormefen.androidduo.analytics.logPushNotificationEvent

import org.koin.core.component.KoinComponent

abstract class AbstractNotificationAdapter : IDeepLinkAdapter, KoinComponent {
    protected fun logNotificationDeeplinkEvent(deeplink: Uri?) {
        if (deeplink != null && isDeepLink(deeplink)) {
            logPushNotificationEvent(deeplink)
        }
    }
}
