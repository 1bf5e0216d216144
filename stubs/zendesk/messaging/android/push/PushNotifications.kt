// Stand-in for the Zendesk messaging SDK (zendesk.android, zendesk.messaging.android), which is
// not served; only what this project calls, written from its callers.
package zendesk.messaging.android.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import org.json.JSONObject
import zendesk.messaging.android.MessagingActivity

/**
 * Push handling of messaging. A push message is from messaging when its data has a [KEY_MESSAGE]
 * entry: a JSON object with the sender's "name" and the "text". It should not be displayed while
 * the conversation screen is in front.
 */
object PushNotifications {
    const val KEY_MESSAGE = "message"
    private const val CHANNEL_ID = "zendesk_messaging"

    /** The device's push token; kept here, as there is no server to send it to. */
    @Volatile
    private var pushNotificationToken: String? = null

    private var smallIconId: Int = android.R.drawable.sym_action_chat

    @JvmStatic
    fun updatePushNotificationToken(token: String) {
        pushNotificationToken = token
    }

    @JvmStatic
    fun setNotificationSmallIconId(iconId: Int) {
        smallIconId = iconId
    }

    @JvmStatic
    fun shouldBeDisplayed(data: Map<String, String>): PushResponsibility = when {
        !data.containsKey(KEY_MESSAGE) -> PushResponsibility.NOT_FROM_MESSAGING
        MessagingActivity.isVisible -> PushResponsibility.MESSAGING_SHOULD_NOT_DISPLAY
        else -> PushResponsibility.MESSAGING_SHOULD_DISPLAY
    }

    /** Shows a messaging push message as a notification; other messages are ignored. */
    @JvmStatic
    fun displayNotification(context: Context, data: Map<String, String>) {
        val message = data[KEY_MESSAGE]?.let { runCatching { JSONObject(it) }.getOrNull() } ?: return
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT),
            )
            Notification.Builder(context, CHANNEL_ID)
        } else {
            @Suppress("DEPRECATION")
            Notification.Builder(context)
        }
        val notification = builder
            .setSmallIcon(smallIconId)
            .setContentTitle(message.optString("name"))
            .setContentText(message.optString("text"))
            .setAutoCancel(true)
            .build()
        manager.notify(message.toString().hashCode(), notification)
    }
}
