/*
 * Drives a paged app setup flow: each step action records a choice and then moves
 * currentPageLiveData one page forward. Biometric choices go to AppDataService, while the mobile
 * number and date of birth are kept in the setup repository. finishSetup marks setup as done and
 * then reads the stored setup context. It sends a profile update only when a date of birth is both
 * required and present. onComplete is passed to both the success and the error path of that
 * update.
 */
package co.uk.dormefen.androidduo.login.setup.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.uk.dormefen.androidduo.client.UserClient
import co.uk.dormefen.androidduo.extensions.dispose
import co.uk.dormefen.networkv4.globaldatas.appdata.AppDataStatus
import co.uk.dormefen.androidduo.globaldatas.user.profile.getGenderNonNull
import co.uk.dormefen.androidduo.main.account.securitypreferences.service.PushNotificationService
import co.uk.dormefen.androidduo.repository.AppSetupContext
import co.uk.dormefen.androidduo.repository.AppSetupRepository
import co.uk.dormefen.androidduo.repository.PersonRepository
import co.uk.dormefen.androidduo.services.AppDataService
import co.uk.dormefen.androidduo.services.LegacyDataService
import co.uk.dormefen.networkv4.client.ILegacyUserDataService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AppSetUpViewModel : ViewModel(), KoinComponent, IFlowNavigator {

    private val appDataService: AppDataService by inject()
    private val userClient: UserClient by inject()
    private val appSetupRepository: AppSetupRepository by inject()
    private val legacyDataService: LegacyDataService by inject()
    private val personRepository: PersonRepository by inject()
    private val legacyUserProfileService: ILegacyUserDataService by inject()
    private val pushNotificationService: PushNotificationService by inject()

    /**
     * Page index of the setup flow, starting at 0, and raised only by goToNextSetUpPage.
     */
    val currentPageLiveData = MutableLiveData(0)

    val underage = MutableLiveData<Unit>()
    val spinner = MutableLiveData<Boolean>()

    // this is the Device Id (Push notification token)
    private var currentPushToken: String? = null

    init {
        // The token arrives through a callback, so currentPushToken stays null until the callback
        // runs.
        pushNotificationService.getNewSecondaryFirebaseDeviceId { currentPushToken = it }
    }

    override fun navigate() {
        goToNextSetUpPage()
    }

    fun goToNextSetUpPage() {
        // The current value is read synchronously and the increment is posted, so page 2 becomes 3
        // once the post is dispatched. A null value leaves the page unchanged.
        currentPageLiveData.value?.let { currentPage ->
            currentPageLiveData.postValue(currentPage + 1)
        }
    }

    fun doBiometricsLater() {
        appDataService.updateBiometricsStatus(AppDataStatus.DO_LATER)
        goToNextSetUpPage()
    }

    fun enableBiometrics() {
        appDataService.updateBiometricsStatus(AppDataStatus.ENABLED)
        goToNextSetUpPage()
    }

    fun disableBiometrics() {
        appDataService.updateBiometricsStatus(AppDataStatus.DISABLED)
        goToNextSetUpPage()
    }

    fun biometricsUnavailable() {
        appDataService.updateBiometricsStatus(AppDataStatus.UNAVAILABLE)
        goToNextSetUpPage()
    }

    fun requiresDateOfBirth(): Boolean {
        return appSetupRepository.get().dateOfBirthRequired
    }

    fun updateMobile(number: String?) {
        // A null number is ignored, so any stored mobile stays as it is.
        number ?: return
        appSetupRepository.updateMobile(number)
    }

    fun updateDateOfBirth(dateOfBirth: String) {
        // The date of birth is written both to the person entity, which is re-inserted, and to the
        // setup context that finishSetup later reads.
        val entity = personRepository.get()
        personRepository.insert(
            entity.withDateOfBirth(dateOfBirth)
        )
        appSetupRepository.update(dateOfBirth)
        goToNextSetUpPage()
    }

    /**
     * Sends the stored dob, gender and mobile. onComplete is called on success, and on error it is
     * wrapped through dispose.
     */
    private fun finishSetupWithoutMobileNumber(
        data: AppSetupContext,
        onComplete: () -> Unit
    ) =
        legacyUserProfileService.updateProfile(ILegacyUserDataService.Data(
            dob = data.dateOfBirth,
            gender = data.getGenderNonNull(),
            mobile = data.mobile
        ), onSuccess = {
            onComplete()
        }, onError = dispose(onComplete))

    fun finishSetup(onComplete: () -> Unit) {
        // Setup is marked done before the profile update starts, so it stays recorded even if that
        // update fails.
        appDataService.doneSetUp()

        val data = appSetupRepository.get()
        when {
            // For example, if a date of birth is required but still null, onComplete runs at once
            // with no profile update.
            data.dateOfBirthRequired && data.dateOfBirth != null -> when (data.mobile) {
                // Both branches send the same fields; a null mobile is routed through the helper.
                null -> finishSetupWithoutMobileNumber(data = data, onComplete = onComplete)
                else -> legacyUserProfileService.updateProfile(ILegacyUserDataService.Data(
                    dob = data.dateOfBirth,
                    gender = data.getGenderNonNull(),
                    mobile = data.mobile
                ), onSuccess = {
                    onComplete()
                }, onError = dispose(onComplete))
            }
            else -> onComplete()
        }
    }
}
