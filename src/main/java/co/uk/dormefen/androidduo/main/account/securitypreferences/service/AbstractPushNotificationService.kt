/*
 * Keeps the back end's push registration in line with the device's notification permission.
 * setNotificationSubscriptionType compares the POST_NOTIFICATIONS result with the value stored in
 * insecure shared preferences and, when it has changed, calls the overridable subscribe or
 * unsubscribe hooks. Those hooks fetch the token of the Firebase app named Secondary and register
 * or remove it through PushNotificationClient. FirebaseRepository holds the last token the back
 * end accepted. Network results arrive in callbacks, so no method here waits for the back end
 * before returning.
 */
package co.uk.dormefen.androidduo.main.account.securitypreferences.service

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import co.uk.dormefen.androidduo.repository.FirebaseRepository
import co.uk.dormefen.androidduo.services.getUserId
import co.uk.dormefen.androidduo.utils.ISharedPreferences
import co.uk.dormefen.androidduo.utils.SharedPreferenceEntry
import co.uk.dormefen.androidduo.utils.SharedPreferencesBucket
import co.uk.dormefen.androidduo.utils.SharedPreferencesType
import co.uk.dormefen.androidduo.utils.StringIdentifier
import co.uk.dormefen.androidduo.utils.getIntVersionForApi
import co.uk.dormefen.networkv4.client.EmptyResponse
import co.uk.dormefen.networkv4.client.PushNotificationClient
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl

import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.qualifier.qualifier

/**
 * Manages the user's push notification subscription.
 *
 * Legacy subscriptions register the device token of the secondary Firebase instance with the
 * back end. The [POST_NOTIFICATIONS] permission decides whether the user gets subscribed or
 * unsubscribed.
 */
abstract class AbstractPushNotificationService : KoinComponent {
    private val firebaseRepository: FirebaseRepository by inject()
    private val pushNotificationClient: PushNotificationClient by inject()
    private val sharedPreferences: ISharedPreferences by inject(qualifier = SharedPreferencesType.Insecure.qualifier)
    /**
     * bucket and identifier together form the key under which the last seen permission result is
     * stored.
     */
    private val bucket = SharedPreferencesBucket("user.data.push_notes")
    private val identifier = StringIdentifier("user.data.push_notes.permission")

    @Deprecated("Initial stage of deprecation at version 4.13.0. Once legacy push system is deprecated, the secondary firebase instance will be removed.")
    fun getNewSecondaryFirebaseDeviceId(callback: (String) -> (Unit)) {
        // The callback runs only when the token task succeeds; on failure, or if the messaging
        // component is missing, nothing is called and the caller gets no signal.
        FirebaseApp.getInstance("Secondary").get(FirebaseMessaging::class.java)?.token?.addOnSuccessListener {
            callback(it!!)
        }
    }

    fun getNewPrimaryFirebaseDeviceId(callback: (String) -> (Unit)) {
        FirebaseApp.getInstance().get(FirebaseMessaging::class.java)?.token?.addOnSuccessListener {
            callback(it!!)
        }
    }

    private fun getPreviousFirebaseDeviceId(): String? {
        return firebaseRepository.get()
    }

    fun setLegacyPushSubscription(subscribed: Boolean) {
        if (subscribed) {
            legacySubscribe()
        } else {
            legacyUnsubscribe()
        }
    }

    private fun legacySubscribe() {
        getNewSecondaryFirebaseDeviceId { token ->
            val previous = getPreviousFirebaseDeviceId()
            // Registration is skipped when the stored token already equals the fresh one. On first
            // run previous is null, so it always registers and sends null as the old token.
            if (previous != token) {
                pushNotificationClient.register(token, previous, getIntVersionForApi().toString())
                    .enqueue(MyCallBackImpl<EmptyResponse>({
                        // The token is stored only after a successful register, so a failed call
                        // keeps the old value and the next subscribe tries again.
                        firebaseRepository.insert(token)
                    }, { }))
            }
        }
    }

    open fun subscribeToPushNotification() {
        legacySubscribe()
    }

    private fun legacyUnsubscribe() {
        // Removes the token last accepted by the back end and clears it from the repository only
        // on success; if no token is stored, this step is skipped.
        getPreviousFirebaseDeviceId()?.run {
            pushNotificationClient.remove(getUserId(), this)
                .enqueue(MyCallBackImpl<EmptyResponse>(onSuccess = {
                    firebaseRepository.insert(null)
                }))
        }
        // Runs independently of the removal above, because the current Secondary token may differ
        // from the stored one; its result is ignored.
        getNewSecondaryFirebaseDeviceId {
            pushNotificationClient.remove(getUserId(), it).enqueue(MyCallBackImpl<EmptyResponse>({ }, { }))
        }
    }

    open fun unsubscribeToPushNotification() {
        legacyUnsubscribe()
    }

    /**
     * Stores [devicePermission] in [sharedPreferences] under [bucket] and [identifier].
     */
    protected fun rememberDevicePermission(devicePermission: Int) {
        sharedPreferences.putLiteral(bucket, identifier, devicePermission)
    }

    /**
     * Compares the value from [ContextCompat.checkSelfPermission] with the stored one and, when it
     * has changed, subscribes or unsubscribes and stores the new value.
     *
     * Example Values:
     * - Unsubscribe: -1
     * - Subscribe: 0
     */
    fun setNotificationSubscriptionType() {
        val permission = ContextCompat.checkSelfPermission(get<Context>(), POST_NOTIFICATIONS)
        val savedValue = sharedPreferences.getLiteral<Int>(bucket, identifier, SharedPreferenceEntry.intMap)
        // Acts only on a change, so repeated calls with the same permission send nothing, while a
        // missing saved value forces one action. Example: saved 0 and now -1, so unsubscribe runs
        // and -1 is stored.
        if (savedValue == null || savedValue != permission) {
            when (permission) {
                /* PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1 */
                PackageManager.PERMISSION_GRANTED -> subscribeToPushNotification()
                PackageManager.PERMISSION_DENIED -> unsubscribeToPushNotification()
                else -> {
                    // no implementation
                }
            }
            rememberDevicePermission(permission)
        }
    }
}
