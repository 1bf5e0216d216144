/*
 * Contract for showing a notification alert from a layout view and its data, with the context
 * provider type left open to implementations.
 */
package co.uk.dormefen.androidduo.main.home.service

import android.view.View

import co.uk.dormefen.androidduo.notification.data.NotificationData

interface HomeNotificationAlert<C : ContextProvider> {
    fun createNotificationAlert(
        contextProvider: C,
        view: View,
        notificationData: NotificationData
    )
}
