/*
 * Extends the legacy subscribe and unsubscribe hooks so that each also stores the matching
 * permission value and reports push consent to IUpdatePushConsentService on a background
 * coroutine.
 */
package co.uk.dormefen.androidduo.main.account.securitypreferences.service

import android.content.pm.PackageManager

import co.uk.dormefen.androidduo.services.data.IUpdatePushConsentService

import com.braze.enums.NotificationSubscriptionType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.core.component.inject

class PushNotificationService : AbstractPushNotificationService() {
    private val service: IUpdatePushConsentService by inject()

    override fun subscribeToPushNotification() {
        super.subscribeToPushNotification()
        // The legacy work finishes in callbacks, so the consent update may reach the back end
        // before registration does.
        setNotificationSubscriptionType(NotificationSubscriptionType.SUBSCRIBED)
    }

    override fun unsubscribeToPushNotification() {
        super.unsubscribeToPushNotification()
        setNotificationSubscriptionType(NotificationSubscriptionType.UNSUBSCRIBED)
    }

    /**
     * Each call launches in a fresh IO scope that nothing shown cancels, and callers ignore the
     * returned Job.
     */
    private fun setNotificationSubscriptionType(subsType: NotificationSubscriptionType): Job = CoroutineScope(Dispatchers.IO).launch {
        /* Remember the permissions locally */
        val permissions = when (subsType) {
            // Any type other than UNSUBSCRIBED is stored as granted, matching the value the base
            // class later compares against.
            NotificationSubscriptionType.UNSUBSCRIBED -> PackageManager.PERMISSION_DENIED
            else -> PackageManager.PERMISSION_GRANTED
        }
        rememberDevicePermission(permissions)
        /* Update the push consent */
        service.updatePushConsent(
            when (subsType) {
                NotificationSubscriptionType.UNSUBSCRIBED -> false
                else -> true
            },
        )
    }
}
