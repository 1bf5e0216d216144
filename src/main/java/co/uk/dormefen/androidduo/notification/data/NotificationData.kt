/*
 * Holds one notification, shown in-app by default, with a new random id for each instance. Its
 * type is worked out from url and deepLink unless a type is passed in.
 */
package co.uk.dormefen.androidduo.notification.data

import android.net.Uri
import co.uk.dormefen.networkv4.utils.UriString
import java.util.UUID

data class NotificationData(
    val url: String?,

    val inApp: Boolean = true,

    val notification: NotificationDetails? = null,

    val id: String = UUID.randomUUID().toString(),

    val deepLink: UriString? = null,

    val type: NotificationType = getNotificationType(
        url = url,
        deepLink = deepLink?.asUri,
    ),
    ) {
    companion object {
        fun getNotificationType(
            url: String?,
            deepLink: Uri?,
        ): NotificationType {
            // Url wins over deepLink: both present gives WEB, only deepLink gives DEEPLINK, and
            // neither gives OTHER.
            return when {
                url != null -> NotificationType.WEB
                deepLink != null -> NotificationType.DEEPLINK
                else -> NotificationType.OTHER
            }
        }
    }
}
