/*
 * Keeps a queue of in-app notifications in a repository and exposes the one on screen through
 * notificationLiveData, with the stored count in notificationRemainingLiveData. Push messages and
 * intents are turned into NotificationData, stored first and then shown only if nothing is on
 * screen. The shown item is cleared by notificationRead, notificationCompleted (which also deletes
 * it) or dealWithNotificationLater, after which nextNotification shows the first stored item. The
 * channel made by createNotificationChannel is the one that getNotificationBuilder and the
 * messaging service post to.
 */
package co.uk.dormefen.androidduo.notification.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.notification.data.NotificationData
import co.uk.dormefen.androidduo.notification.data.NotificationDetails
import co.uk.dormefen.androidduo.notification.data.NotificationType
import co.uk.dormefen.androidduo.repository.NotificationDataRepository
import co.uk.dormefen.networkv4.utils.UriString
import co.uk.dormefen.networkv4.utils.UriStringDeserializer

import com.google.firebase.messaging.RemoteMessage

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Channel id shared by the channel created here, getNotificationBuilder and the Zendesk
 * notification built in the messaging service.
 */
const val NOTIFICATION_CHANNEL_ID = "Notification_DormeFen"
const val NOTIFICATION_TITLE_BUNDLE_PARAM = "title"
const val NOTIFICATION_MESSAGE_BUNDLE_PARAM = "body"
const val NOTIFICATION_IMAGE_BUNDLE_PARAM = "image"
/**
 * Extra key under which the messaging service passes the target link to RedirectActivity.
 */
const val URI_BUNDLE_PARAM = "uri"
const val DEEPLINK_BUNDLE_PARAM = "deeplink"

abstract class AbstractNotificationService(private val context: Context) : KoinComponent {

    private val notificationRepo: NotificationDataRepository by inject()
    /**
     * Holds the notification currently on screen; null means nothing is shown, which is the only
     * case where updateShowNotification posts a new one.
     */
    val notificationLiveData = MutableLiveData<NotificationData>()
    /**
     * Counts every stored notification, including the one on screen, because showing an item does
     * not remove it from the repository.
     */
    val notificationRemainingLiveData = MutableLiveData<Int>()
    private val deeplinkAssembleService: NotificationDeeplinkAssembleService by inject()

    fun createNotificationChannel() {
        NotificationManagerCompat.from(context.applicationContext).apply {
            val name = context.getString(R.string.app_name)
            val descriptionText = context.getString(R.string.notification_channel_description)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance)
            channel.apply {
                description = descriptionText
                enableLights(true)
                lightColor = Color.RED
                enableVibration(true)
            }
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            createNotificationChannel(channel)
        }
    }

    /**
     * Builds a notification from intent extras instead of a push message; a missing title becomes
     * "Notification", a missing body or image becomes an empty string, and the "url" extra, not
     * "image", decides the type.
     */
    fun processUrlNotification(intent: Intent) {
        val imageUrl = intent.getStringExtra("url")
        val title = intent.getStringExtra("title") ?: "Notification"
        val message = intent.getStringExtra("body") ?: ""
        val image = intent.getStringExtra("image") ?: ""
        val notificationDetails = NotificationDetails(title, message, image)
        val notificationData = NotificationData(
            url = imageUrl,
            notification = notificationDetails,
            deepLink = null,
            type = NotificationData.getNotificationType(imageUrl, null)
        )
        // Notifications typed OTHER are dropped without being stored or shown.
        if (notificationData.type != NotificationType.OTHER) {
            processNotification(notificationData)
        }
    }

    /**
     * Reads the url and the deeplink JSON from the data payload; the deeplink goes through
     * NotificationDeeplinkAssembleService and then UriStringDeserializer, and its Uri, or null, is
     * passed on when the type is chosen.
     */
    open fun processNotification(remoteMessage: RemoteMessage) {
        val url = remoteMessage.data["url"]
        val deeplinkPayload = remoteMessage.data[DEEPLINK_BUNDLE_PARAM]
        val deeplink = deeplinkAssembleService.constructDeeplinkUriFromPayload(deeplinkPayload)
        val deeplinkUriString: UriString? = UriStringDeserializer.constructUriString(deeplink)
        val title = remoteMessage.notification?.title ?: "Notification"
        val messageBody = remoteMessage.notification?.body ?: ""
        // A missing image turns into an empty string, matching processUrlNotification.
        val image = remoteMessage.notification?.imageUrl?.toString() ?: ""
        val notificationDetails = NotificationDetails(title, messageBody, image)
        val notificationData = NotificationData(
            url = url,
            notification = notificationDetails,
            deepLink = deeplinkUriString,
            type = NotificationData.getNotificationType(url, deeplinkUriString?.asUri)
        )
        processNotification(notificationData)
    }

    /**
     * Shows the first stored item only if nothing is already on screen, and always posts the full
     * stored count; with three stored and none shown, the first is posted and the count is 3.
     */
    fun nextNotification() {
        val list = notificationRepo.get()
        if (list.isNotEmpty()) {
            updateShowNotification(list.first())
        }
        notificationRemainingLiveData.postValue(list.size)
    }

    /**
     * Deleting before reading the repository makes the posted count leave out the finished
     * notification, so 3 stored becomes 2.
     */
    fun notificationCompleted(notification: NotificationData) {
        notificationRepo.delete(notification)
        notificationLiveData.postValue(null)
        notificationRemainingLiveData.postValue(notificationRepo.get().size)
    }

    /**
     * Inserting before showing keeps every shown notification in the repository, so it stays
     * counted until notificationCompleted deletes it.
     */
    protected fun processNotification(notification: NotificationData) {
        notificationRepo.insert(notification)
        updateShowNotification(notification)
    }

    private fun updateShowNotification(notification: NotificationData) {
        // Only fills an empty slot; a notification that arrives while another is shown is just
        // stored and waits for nextNotification.
        if (notificationLiveData.value == null) {
            notificationLiveData.postValue(notification)
        }
    }

    /**
     * Clears the screen but leaves the item stored, so nextNotification can show it again while it
     * is still first.
     */
    fun notificationRead(notification: NotificationData) {
        notificationLiveData.postValue(null)
    }

    /**
     * Deletes and reinserts the same item, so it stays stored while the screen is cleared; where
     * it ends up depends on how the repository orders inserts.
     */
    fun dealWithNotificationLater(notification: NotificationData) {
        notificationRepo.delete(notification)
        notificationLiveData.postValue(null)
        notificationRepo.insert(notification)
    }

    /**
     * Uses the context argument, not the one held by the class, together with the shared channel
     * id.
     */
    fun getNotificationBuilder(context: Context): Notification.Builder {
        return Notification.Builder(context, NOTIFICATION_CHANNEL_ID)
    }

}
