/*
 * Routes incoming Firebase push messages to the right handler. Messages that Braze recognises as
 * its own are unpacked here from their data map into a NotificationData. Every other message goes
 * to the base class's RemoteMessage handling. Braze messages then reach the base class's
 * NotificationData overload, so both paths end in the inherited processing.
 */
package co.uk.dormefen.androidduo.notification.service

import android.content.Context

import co.uk.dormefen.androidduo.notification.data.NotificationData
import co.uk.dormefen.androidduo.notification.data.NotificationDetails
import co.uk.dormefen.networkv4.globaldatas.homepage.Extra
import co.uk.dormefen.networkv4.utils.UriString

import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NotificationService(context: Context) :
    AbstractNotificationService(context),
    KoinComponent {

    override fun processNotification(remoteMessage: RemoteMessage) {
        when {
            BrazeFirebaseMessagingService.isBrazePushNotification(remoteMessage) -> {
                processBrazeNotification(remoteMessage)
            }

            else -> super.processNotification(remoteMessage = remoteMessage)
        }
    }

    private fun processBrazeNotification(remoteMessage: RemoteMessage) {
        val url = remoteMessage.data["url"]
        val uri = remoteMessage.data["uri"]?.let { UriString(value = it) }
        // A missing "t" key gives the fixed title "Notification", and a missing "a" key gives an
        // empty message body.
        val title = remoteMessage.data["t"] ?: "Notification"
        val message = remoteMessage.data["a"] ?: ""
        val extra = remoteMessage.data["extra"]
        // The image URL comes from the "image" field of the JSON held in "extra". If "extra" is
        // absent, or its parsed image is null, the value falls back to the "ab_li" key.
        val imageUrl =
            extra?.let {
                // Gson is resolved from Koin lazily, only when an "extra" payload exists.
                val gson: Gson by inject()
                gson.fromJson(it, Extra::class.java).image
            } ?: remoteMessage.data["ab_li"]
        val details =
            NotificationDetails(
                title = title,
                message = message,
                image = imageUrl,
            )

        // The type is derived from the raw url and from the deep link converted to a Uri. Either
        // may be null.
        val notificationType = NotificationData.getNotificationType(url = url, deepLink = uri?.asUri)

        val data =
            NotificationData(
                url = url,
                notification = details,
                deepLink = uri,
                type = notificationType,
            )
        // This calls the inherited overload that takes NotificationData, not the RemoteMessage
        // override above, so it does not recurse.
        processNotification(notification = data)
    }
}
