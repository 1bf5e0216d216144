/*
 * Shows a non-cancelable alert dialog for a push notification and routes the user from it.
 * createNotificationAlert builds the dialog around the given view, wires three buttons, fills the
 * title, message and image into that view, then shows it. Proceed dismisses, navigates by
 * notification type and marks the notification completed. Dismiss only marks it completed, and
 * Later hands it back to NotificationService. Both services are lazily injected from Koin, and
 * IHomeFragment supplies the context and web navigation.
 */
package co.uk.dormefen.androidduo.main.home.service

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.AnalyticsParameter
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.analytics.logDeepLinkEvent
import co.uk.dormefen.androidduo.notification.data.NotificationData
import co.uk.dormefen.androidduo.notification.data.NotificationType
import co.uk.dormefen.androidduo.notification.service.NotificationService
import co.uk.dormefen.androidduo.services.deeplink.InternalDestinationHandler
import co.uk.dormefen.androidduo.uiutils.setNetworkImageToView

import com.dormefen.kmmlumberjack.IAnalyticsLogger
import com.dormefen.kmmlumberjack.LumberjackEvents

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

// Notification alert is the pop up that shows to when the user has notification in the app, this information is coming from a push notification

object HomeNotificationAlertService : HomeNotificationAlert<IHomeFragment>, KoinComponent {

    /**
     * Resolved on first use, so Koin must be started before any button is pressed.
     */
    private val notificationService: NotificationService by inject()
    private val internalDestinationHandler: InternalDestinationHandler by inject()

    override fun createNotificationAlert(
        contextProvider: IHomeFragment,
        view: View,
        notificationData: NotificationData
    ) {
        // Not cancelable, so back presses and outside taps do nothing and the dialog closes only
        // through one of the three buttons.
        val dialog = AlertDialog.Builder(contextProvider.provideContext())
            .setView(view)
            .setCancelable(false)
        setPositiveNotificationButton(dialog, notificationData, contextProvider)
        setNegativeNotificationButton(dialog, notificationData)
        setNeutralNotificationButton(dialog, notificationData)

        // The content views are filled after create() but before show(); they belong to the view
        // already passed to setView, so the text and image are in place when the dialog appears.
        val notification = dialog.create()
        setNotificationTitle(contextProvider.provideContext(), view, notificationData)
        setNotificationMessage(contextProvider.provideContext(), view, notificationData)
        setNotificationImage(view, notificationData)

        notification.show()
    }

    private fun setNotificationTitle(context: Context, view: View, notificationData: NotificationData) {
        // Falls back to a string resource when there is no notification payload or its title is
        // null.
        val title = notificationData.notification?.title ?: context.getString(R.string.notification_title_alternative)
        view.findViewById<TextView>(R.id.notification_text).text = title
    }

    private fun setNotificationMessage(context: Context, view: View, notificationData: NotificationData) {
        val message = notificationData.notification?.message ?: context.getString(R.string.notification_body_alternative)
        view.findViewById<TextView>(R.id.notification_message).text = message
    }

    private fun setNotificationImage(view: View, notificationData: NotificationData) {
        val notification = notificationData.notification
        // With no payload there is nothing to load, so the image view is hidden rather than left
        // empty.
        if (notification != null) {
            val notificationImage = view.findViewById<ImageView>(R.id.push_note_image)
            setNetworkImageToView(notificationImage, notification)
        } else {
            view.findViewById<ImageView>(R.id.push_note_image).visibility = View.GONE
        }
    }

    private fun setPositiveNotificationButton(
        dialog: AlertDialog.Builder,
        notificationData: NotificationData,
        iHomeFragment: IHomeFragment
    ) {
        dialog.setPositiveButton(R.string.button_proceed) { di: DialogInterface, _: Int ->
            di.dismiss()
            // Navigation runs before notificationCompleted, and completion is still reported when
            // proceedToNotificationDestination returns early on a null type.
            proceedToNotificationDestination(notificationData, iHomeFragment)
            notificationService.notificationCompleted(notificationData)
        }
    }

    private fun setNegativeNotificationButton(dialog: AlertDialog.Builder, notificationData: NotificationData) {
        dialog.setNegativeButton(R.string.button_dismiss) { di: DialogInterface, _: Int ->
            di.dismiss()
            notificationService.notificationCompleted(notificationData)
        }
    }

    private fun setNeutralNotificationButton(dialog: AlertDialog.Builder, notificationData: NotificationData) {
        // Unlike the other two buttons, this one does not complete the notification; it passes it
        // to dealWithNotificationLater instead.
        dialog.setNeutralButton(R.string.button_later) { di: DialogInterface, _: Int ->
            notificationService.dealWithNotificationLater(notificationData)
            di.dismiss()
        }
    }

    fun proceedToNotificationDestination(
        notificationData: NotificationData,
        iHomeFragment: IHomeFragment
    ) {
        // A null type returns at once, so nothing is logged and no navigation happens.
        when (notificationData.type ?: return) {
            NotificationType.OTHER -> {
                // No proceed action, just dismiss.
            }

            NotificationType.DEEPLINK -> {
                // Analytics are logged only when a deep link exists; without one, the coroutine
                // below still runs but finds no intent.
                notificationData.deepLink?.let {
                    logDeepLinkEvent(it.asUri)
                    // Resolves the analytics logger through a throwaway Koin component
                    val analyticsLogger = object : KoinComponent {
                        val value: IAnalyticsLogger by inject()
                    }.value
                    analyticsLogger.logEvent(
                        LumberjackEvents.openPushNotification(
                            notificationData.notification?.title ?: "Notification",
                            notificationData.deepLink!!.asString
                        )
                    )
                }
                // Looks up the intent on the IO dispatcher and starts an activity only when a
                // non-null intent comes back.
                CoroutineScope(Dispatchers.IO).launch {
                    val intent = notificationData.deepLink?.asString?.let {
                        internalDestinationHandler.getDeeplinkIntent(it)
                    }
                    if (intent != null) {
                        iHomeFragment.provideContext().startActivity(intent)
                    }
                }
            }

            NotificationType.WEB -> {
                // A null url skips both the deep-link log and the web page, but the URL event
                // below is still logged with empty strings.
                notificationData.url?.let { url ->
                    Uri.parse(url)?.let { uri -> logDeepLinkEvent(uri) }
                    iHomeFragment.toWebPage(url)
                }
                // Logs the URL and the title as the offer name, using "" for either when it is
                // missing.
                logEvent(
                    AnalyticsEvent.PushNotificationURL,
                    AnalyticsParameter.URL to (notificationData.url ?: ""),
                    AnalyticsParameter.OfferName to (notificationData.notification?.title ?: "")
                )
            }
        }
    }
}
