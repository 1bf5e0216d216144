/*
 * Reads and updates one app-data record from the repository: setup completion, biometrics,
 * two-factor and push-notification statuses, login timestamps and a reminder flag. Each update
 * method reads the entity, changes one field and inserts the whole entity back, so the other
 * fields are written back as they were just read. The status checks compare the stored status with
 * ENABLED, so any other value counts as off.
 */
package co.uk.dormefen.androidduo.services

import android.content.Context
import android.util.Log
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.extensions.ifElse
import co.uk.dormefen.networkv4.globaldatas.appdata.AppDataEntity
import co.uk.dormefen.networkv4.globaldatas.appdata.AppDataStatus
import co.uk.dormefen.androidduo.repository.AppDataRepository
import java.util.Calendar
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AppDataService(private val context: Context) : KoinComponent {

    private val appDataRepository: AppDataRepository by inject()

    fun getAppData(): AppDataEntity {
        return appDataRepository.get()
    }

    fun updateBiometricsStatus(status: AppDataStatus) {
        // The entity is read fresh on each call rather than held in the service. Insert then
        // writes it back with only this field changed.
        val appData = appDataRepository.get()
        appData.biometricsStatus = status
        appDataRepository.insert(appData)
    }

    fun isBiometricsEnabled(): Boolean {
        val appDataEntity = appDataRepository.get()
        return appDataEntity.biometricsStatus == AppDataStatus.ENABLED
    }

    fun updateTwoFactorStatus(status: AppDataStatus) {
        val appData = appDataRepository.get()
        appData.twoFactorAuthStatus = status
        appDataRepository.insert(appData)
    }

    fun isTwoFactorEnabled(): Boolean {
        return getAppData().twoFactorAuthStatus == AppDataStatus.ENABLED
    }

    fun updateNotificationStatus(status: AppDataStatus) {
        // The analytics event is logged before the status is stored. It is the allowed or
        // not-allowed first-use event, chosen from the new status, and it is logged on every call,
        // not just the first.
        logEvent(
            ifElse(
                status == AppDataStatus.ENABLED,
                AnalyticsEvent.PushNotificationsAllowedOnFirstUse,
                AnalyticsEvent.PushNotificationsNotAllowedOnFirstUse,
            )
        )
        val appData = appDataRepository.get()
        appData.pushNotificationStatus = status
        appDataRepository.insert(appData)
    }

    fun isSetUpDone(): Boolean {
        return getAppData().isSetUpDone
    }

    fun doneSetUp() {
        val appData = appDataRepository.get()
        appData.isSetUpDone = true
        appDataRepository.insert(appData)
    }

    fun updateLoginTime() {
        // Always refresh the last login; the first login is only set once.
        val appData = appDataRepository.get()
        // Both timestamps are epoch milliseconds from the device clock. firstLogin takes its own
        // reading, so on a first login it can differ slightly from lastLogin.
        appData.lastLogin = Calendar.getInstance().timeInMillis
        Log.d("LOGIN_TIME", "lastLogin  = " + appData.lastLogin.toString())
        if (appData.firstLogin == null) {
            appData.firstLogin = Calendar.getInstance().timeInMillis
        }
        Log.d("LOGIN_TIME", "firstLogin  = " + appData.firstLogin.toString())
        appDataRepository.insert(appData)
    }

    fun sentInitialReminder() {
        val appData = appDataRepository.get()
        // This only sets the flag. Nothing in this class clears it, and it is set again even if it
        // was already true.
        appData.sevenDaysNotificationSent = true
        appDataRepository.insert(appData)
    }
}
