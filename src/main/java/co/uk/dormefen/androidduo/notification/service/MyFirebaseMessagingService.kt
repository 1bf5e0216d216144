/*
 * Receives Firebase push messages and tokens, and routes each message by whether the Zendesk
 * messaging SDK claims it. Zendesk messages become the app's own notification when
 * DuoLifecycleEvent.state is Create, and are otherwise left to the SDK to display. Other messages
 * go to the in-app queue in notificationService when the app is Active and to Braze in any other
 * state. New tokens are passed only to Zendesk.
 */
package co.uk.dormefen.androidduo.notification.service

import android.Manifest
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import co.uk.dormefen.androidduo.DuoLifecycleEvent
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.redirect.RedirectActivity

import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent

import zendesk.messaging.android.push.PushNotifications
import zendesk.messaging.android.push.PushResponsibility

class MyFirebaseMessagingService : FirebaseMessagingService(), KoinComponent {

    private val notificationService: NotificationService by inject()
    private val gson: Gson by inject()

    override fun onNewToken(token: String) {
        PushNotifications.updatePushNotificationToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Set before any Zendesk display call so the SDK's notifications use the launcher icon.
        PushNotifications.setNotificationSmallIconId(R.mipmap.ic_launcher)

        when (PushNotifications.shouldBeDisplayed(remoteMessage.data)) {
            PushResponsibility.MESSAGING_SHOULD_DISPLAY -> {
                when (DuoLifecycleEvent.state) {
                    DuoLifecycleEvent.Create -> {
                        // The "message" entry holds JSON that is mapped onto ZendeskNotification;
                        // when the entry is absent nothing is shown.
                        var data = remoteMessage.data["message"]
                        data?.let {
                            val notification =
                                gson.fromJson(it, ZendeskNotification::class.java)
                            sendZendeskNotification(notification)
                        }
                    }

                    else -> {
                        PushNotifications.displayNotification(applicationContext, remoteMessage.data)
                    }
                }
            }

            // Messages that Zendesk marks as not to be displayed are dropped here.
            PushResponsibility.MESSAGING_SHOULD_NOT_DISPLAY -> {
            }

            PushResponsibility.NOT_FROM_MESSAGING -> {
                when (DuoLifecycleEvent.state) {

                    // Only the Active state keeps the message in-app; every other state, Create
                    // included, hands it to Braze.
                    DuoLifecycleEvent.Active -> {
                        Log.d("APP.DATA.LIFECYCLE", "FOREGROUND")
                        notificationService.processNotification(remoteMessage)
                    }

                    else -> {
                        Log.d("APP.DATA.LIFECYCLE", "BACKGROUND")
                        BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)
                        Log.d("NOTIFICATION_BRAZE", remoteMessage.data.toString())
                    }
                }
            }
        }
    }

    /**
     * Posts a chat notification that opens RedirectActivity with a URI extra built from the
     * BASE_URL_HOST string and the chat path, and returns silently when POST_NOTIFICATIONS has not
     * been granted.
     */
    private fun sendZendeskNotification(zenDeskNotification: ZendeskNotification) {
        if (ActivityCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        // NEW_TASK is needed to start an activity from outside an activity context, and CLEAR_TASK
        // leaves RedirectActivity as the only activity in its task.
        val intent = Intent(this, RedirectActivity::class.java)
            .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }
            .apply {
                putExtra(
                    URI_BUNDLE_PARAM,
                    "https://${applicationContext.getString(R.string.BASE_URL_HOST)}${
                        getString(
                            R.string.chat_path
                        )
                    }"
                )
            }

        // FLAG_IMMUTABLE stops whoever fires the PendingIntent from changing it; the request code
        // and the intent are the same on every call.
        val pendingIntent =
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)

        val builder = NotificationCompat.Builder(applicationContext, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(zenDeskNotification.name)
            .setContentText(zenDeskNotification.text)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        with(NotificationManagerCompat.from(applicationContext)) {
            // A fixed id means each new Zendesk notification replaces the previous one instead of
            // stacking up.
            notify(200929, builder.build())
        }
    }

    /**
     * Target of the Gson parse of the "message" JSON; name becomes the title and text the body.
     */
    private data class ZendeskNotification(val name: String, val text: String)
}
