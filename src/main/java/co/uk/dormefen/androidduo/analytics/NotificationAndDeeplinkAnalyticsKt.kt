/*
 * Logs push notification and deep link opens from a Uri. The section is the Uri's trimmed path,
 * and the path parameter is the full URI minus the BASE_URL string resource.
 */
@file:JvmName("NotificationAndDeeplinkAnalyticsKt")

package co.uk.dormefen.androidduo.analytics

import android.net.Uri
import co.uk.dormefen.androidduo.utils.StringUtils

fun logPushNotificationEvent(uri: Uri) {
    logEvent(uri, AnalyticsEvent.PushNotification)
}

fun logDeepLinkEvent(uri: Uri) {
    logEvent(uri, AnalyticsEvent.Deeplink)
}

private fun logEvent(uri: Uri, analyticsEvent: AnalyticsEvent) {
    // A Uri with no path logs nothing. A path of /news.php/ loses its slashes and then .php,
    // giving the section news.
    uri.getSection()?.let { section ->
        logEvent(
            analyticsEvent,
            AnalyticsParameter.Section to section,
            AnalyticsParameter.Path to getPath(uri)
        )
    }
}

private fun Uri.getSection(): String? {
    return path
        ?.removePrefix("/")
        ?.removeSuffix("/")
        ?.removeSuffix(".php")
}

private fun getPath(uri: Uri): String {
    return uri.toString()
        .removePrefix(StringUtils.getStringRes("BASE_URL"))
        .removePrefix("/")
        .removeSuffix("/")
}
