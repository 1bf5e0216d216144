/*
 * Backs a security and preferences screen by holding biometric and push notification status in two
 * LiveData fields. Each toggle method posts the new status first, then hands it to AppDataService;
 * the notification toggles also subscribe or unsubscribe through PushNotificationService.
 * fetchAppData seeds both LiveData fields, with biometrics taken from stored app data and
 * notifications from a shared preferences integer, where only 0 counts as enabled.
 * fetchPhoneNumber reads the mobile number from the user profile asynchronously.
 */
package co.uk.dormefen.androidduo.main.account.securitypreferences.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.uk.dormefen.androidduo.client.UserClient
import co.uk.dormefen.networkv4.globaldatas.appdata.AppDataStatus
import co.uk.dormefen.androidduo.main.account.securitypreferences.service.PushNotificationService
import co.uk.dormefen.androidduo.services.AppDataService
import co.uk.dormefen.androidduo.utils.ISharedPreferences
import co.uk.dormefen.androidduo.utils.SharedPreferenceEntry
import co.uk.dormefen.androidduo.utils.SharedPreferencesBucket
import co.uk.dormefen.androidduo.utils.SharedPreferencesType
import co.uk.dormefen.androidduo.utils.StringIdentifier
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.user.profile.UserProfile
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.qualifier

class SecurityAndPreferencesViewModel : ViewModel(), KoinComponent {

    private val appDataService: AppDataService by inject()
    private val pushNotificationService: PushNotificationService by inject()
    private val userClient: UserClient by inject()
    val biometricsLiveData = MutableLiveData<AppDataStatus>()
    val notificationLiveData = MutableLiveData<AppDataStatus>()

    /**
     * Because postValue dispatches to the main thread later, reading this right after a toggle may
     * still return the previous status, and it returns DISABLED until any value has arrived.
     */
    val biometricStatus: AppDataStatus
        get() = biometricsLiveData.value ?: AppDataStatus.DISABLED

    fun enableBiometrics() {
        biometricsLiveData.postValue(AppDataStatus.ENABLED)
        appDataService.updateBiometricsStatus(AppDataStatus.ENABLED)
    }

    fun disableBiometrics() {
        biometricsLiveData.postValue(AppDataStatus.DISABLED)
        appDataService.updateBiometricsStatus(AppDataStatus.DISABLED)
    }

    fun doBiometricsLater() {
        biometricsLiveData.postValue(AppDataStatus.DO_LATER)
        appDataService.updateBiometricsStatus(AppDataStatus.DO_LATER)
    }

    /**
     * Resolved lazily from Koin with the Insecure qualifier, and shared by both notification
     * readers below.
     */
    private val sharedPreferences: ISharedPreferences by inject(SharedPreferencesType.Insecure.qualifier)
    private val bucket = SharedPreferencesBucket("user.data.push_notes")
    private val identifier = StringIdentifier("user.data.push_notes.permission")
    fun isNotificationEnabled(): Boolean {
        // A missing entry becomes -1, so it reads as disabled, and any stored value other than 0
        // (for example 1) also gives false.
        val enable = sharedPreferences.getLiteral(bucket, identifier, SharedPreferenceEntry.intMap) ?: -1
        return enable == 0
    }

    fun enableNotifications() {
        notificationLiveData.postValue(AppDataStatus.ENABLED)
        pushNotificationService.subscribeToPushNotification()
        appDataService.updateNotificationStatus(AppDataStatus.ENABLED)
    }

    fun disableNotifications() {
        notificationLiveData.postValue(AppDataStatus.DISABLED)
        pushNotificationService.unsubscribeToPushNotification()
        appDataService.updateNotificationStatus(AppDataStatus.DISABLED)
    }

    fun fetchPhoneNumber(callback: (String?) -> Unit) {
        // Both a failed call and a successful response with no body or no profile value reach the
        // callback as null.
        userClient.retrieveProfile().enqueue(MyCallBackImpl({
            val profile = it.body()
            val mobile = profile?.value?.mobile
            callback(mobile)
        }, {
            callback(null)
        }))
    }

    fun fetchAppData() {
        val appData = appDataService.getAppData()
       // getAppData runs on the calling thread, and only the posted status is deferred.
       biometricsLiveData.postValue(appData.biometricsStatus)

        val shouldEnablePush = sharedPreferences.getLiteral(bucket, identifier, SharedPreferenceEntry.intMap) ?: -1
        // Uses the same rule as isNotificationEnabled, so 0 maps to ENABLED and -1 or any other
        // value maps to DISABLED.
        notificationLiveData.postValue(if (shouldEnablePush == 0) AppDataStatus.ENABLED else AppDataStatus.DISABLED)
    }

}
