/*
 * Runs the login screen's logic: signing in, password reset, maintenance-mode checks and the setup
 * work that follows a successful sign-in. All collaborators come lazily from Koin. The expected
 * order is fetchData, then login, then loginSuccess. fetchData loads the previously stored login
 * into loginLiveData. login then replaces the stored row with the new user's credentials.
 * isSameUser compares those two to decide how the banner is reset and whether push registration
 * proceeds. Network and database work runs on IO, and UI-facing work is switched back to Main.
 */
package co.uk.dormefen.androidduo.login.viewmodel

import android.util.Log
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.uk.dormefen.androidduo.dao.LoginDAO
import co.uk.dormefen.androidduo.entities.LocationEntity
import co.uk.dormefen.androidduo.entities.LoginEntity
import co.uk.dormefen.networkv4.globaldatas.appdata.AppDataStatus
import co.uk.dormefen.androidduo.login.UserProfileData
import co.uk.dormefen.androidduo.login.service.AuthenticationStrategy
import co.uk.dormefen.androidduo.login.service.MaintenanceModeLoginReadService
import co.uk.dormefen.androidduo.login.service.MaintenanceModeLoginWriteService
import co.uk.dormefen.androidduo.login.service.MaintenanceModeRegistrationReadService
import co.uk.dormefen.androidduo.main.account.securitypreferences.service.PushNotificationService
import co.uk.dormefen.androidduo.repository.AppSetupContext
import co.uk.dormefen.androidduo.repository.AppSetupRepository
import co.uk.dormefen.androidduo.services.AppDataService
import co.uk.dormefen.androidduo.services.LegacyDataService
import co.uk.dormefen.androidduo.services.TransactionReferenceDataStore
import co.uk.dormefen.androidduo.services.UpgradeService
import co.uk.dormefen.androidduo.services.amplitude.analytics.AmplitudeUserIdObserver
import co.uk.dormefen.androidduo.services.amplitude.analytics.IAmplitudeIdentityService
import co.uk.dormefen.androidduo.services.amplitude.experiment.IAmplitudeExpFetchService
import co.uk.dormefen.androidduo.services.data.IJsonImportService
import co.uk.dormefen.androidduo.services.renewalalert.RenewalBannerViewService
import co.uk.dormefen.androidduo.utils.ISharedPreferences
import co.uk.dormefen.androidduo.utils.SharedPreferencesBucket
import co.uk.dormefen.androidduo.utils.SharedPreferencesType
import co.uk.dormefen.androidduo.utils.StringIdentifier
import co.uk.dormefen.androidduo.utils.setUpDebugMode
import co.uk.dormefen.networkv4.client.ForgotPasswordClient
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.login.ForgotPassword
import co.uk.dormefen.networkv4.globaldatas.login.LoginMaintenanceData
import co.uk.dormefen.networkv4.services.IBase64
import co.uk.dormefen.networkv4.utils.Result
import com.dormefen.kmmidentikit.services.IAuthResult
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.qualifier.qualifier
import retrofit2.Response

/**
 * Being a KoinComponent lets both the inject delegates and the plain get() call in
 * setAmplitudeUserId resolve from the global Koin container.
 */
class LegacyLoginViewModel : ViewModel(), KoinComponent {

    private val forgotPasswordClient: ForgotPasswordClient by inject()

    private val loginRepo: LoginDAO by inject()
    private val appDataService: AppDataService by inject()
    private val legacyService: LegacyDataService by inject()
    private val pushNotificationService: PushNotificationService by inject()
    private val appSetupRepository: AppSetupRepository by inject()

    /**
     * Holds the login stored before the current sign-in attempt, as posted by fetchData; it is not
     * updated by login itself.
     */
    val loginLiveData = MutableLiveData<LoginEntity>()

    private val upgradeService: UpgradeService by inject()
    private val renewalBannerViewService : RenewalBannerViewService by inject()

    private val maintenanceLoginWriteService: MaintenanceModeLoginWriteService by inject()
    private val maintenanceLoginReadService: MaintenanceModeLoginReadService by inject()
    private val maintenanceRegistrationReadService: MaintenanceModeRegistrationReadService by inject()

    private val locationImportService: IJsonImportService<LocationEntity> by inject()

    private val base64: IBase64 by inject()

    /**
     * Resolved with the Secure qualifier, so the landing flag is written to the secure preferences
     * binding rather than the default one.
     */
    private val sharedPref: ISharedPreferences by inject(
        qualifier = SharedPreferencesType.Secure.qualifier
    )

    private val authService: AuthenticationStrategy by inject()
    private val userProfileService: AuthenticationStrategy by inject()

    private val amplitudeService: IAmplitudeIdentityService by inject()


    /**
     * postValue delivers asynchronously on the main thread, so loginLiveData.value still shows the
     * old value right after this returns, until the main looper runs.
     */
    fun fetchData() {
        legacyService.importLegacyCredentials()
        loginLiveData.postValue(loginRepo.get())
    }

    /**
     * The whole sequence runs on Dispatchers.IO, and onSuccess and onFail are invoked on that IO
     * thread, so callers must switch threads before touching views.
     */
    fun login(username: String, password: String, rememberMe: Boolean, onSuccess: (UserProfileData) -> Unit, onFail: (LoginFailData) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // An authentication failure reports no code, only the reason text; the profile is
            // fetched only after authentication succeeds.
            when(val startSessionResponse = authService.getAuthService().authenticate(username, password)) {
                is IAuthResult.Failure -> onFail(LoginFailData(code = null, message = startSessionResponse.reason))
                is IAuthResult.Success -> {
                    when(val profileResult = userProfileService.getUserProfileService().fetch()) {
                        is Result.Failure -> {
                            // A missing error message becomes an empty string, so LoginFailData
                            // always receives a non-null message.
                            onFail(LoginFailData(
                                    code = LoginFailData.toLoginError(profileResult.reason.statusCode),
                                    message = profileResult.reason.message ?: ""))
                        }
                        is Result.Success -> {
                            // Debug mode and the stored credentials are set before onSuccess, so
                            // the caller sees the new login row already saved.
                            resolveDebugUser(username, profileResult.value.lName)
                            resolveLoginData(username, password, "", rememberMe)
                            onSuccess(profileResult.value)
                        }
                    }
                }
            }
        }
    }

    private fun resolveDebugUser(username: String, surname: String) {
        setUpDebugMode(username, surname)
    }

    /**
     * The email is Base64-encoded before sending. The enqueued call completes asynchronously, and
     * MyCallBackImpl routes the response to the two callbacks.
     */
    fun resetPassword(email: String, onSuccess: (Response<ForgotPassword>) -> Unit, onFail: (Response<ForgotPassword>) -> Unit) {
        val converted = base64.toBase64String(email)
        forgotPasswordClient.reset(converted).enqueue(MyCallBackImpl(onSuccess, onFail))
    }

    /**
     * Only the new password is Base64-encoded; authcode is sent as given.
     */
    fun setNewPassword(authcode: String, newPassword: String, onSuccess: (Response<ForgotPassword>) -> Unit, onFail: (Response<ForgotPassword>) -> Unit) {
        val converted = base64.toBase64String(newPassword)
        forgotPasswordClient.set(authcode, converted).enqueue(MyCallBackImpl(onSuccess, onFail))
    }

    /**
     * Clears the saved login and turns biometrics off, so the old credentials are not offered
     * after the password changed.
     */
    fun passwordResetSuccess() {
        loginRepo.delete()
        appDataService.updateBiometricsStatus(status = AppDataStatus.DISABLED)
    }

    fun nuke() {
        loginRepo.delete()
    }

    /**
     * Location import and login-time update run on IO; the rest hops to Main. The returned Job
     * lets callers wait for or cancel it.
     */
    fun loginSuccess(loginResponse: UserProfileData) = viewModelScope.launch(Dispatchers.IO) {
        locationImportService.import()
        appDataService.updateLoginTime()
        withContext(Dispatchers.Main) {
            setAppSetupContext(loginResponse)
            // The favourites upgrade runs on the main thread inside the same coroutine, after the
            // setup context has been inserted.
            upgradeService.runUpgrade(upgradeService.getFavouritesUpgrade())
            resolveOnLoginBannerReset()
        }
    }

    fun registerForPushNotifications() {
        // Skips registration unless the same user signed in again and setup is already done.
        if (!isSetUpComplete()) return
        pushNotificationService.setNotificationSubscriptionType()
    }

    @VisibleForTesting
    internal fun setAppSetupContext(loginData: UserProfileData) {
        // Example: dob null and mobile null give dateOfBirthRequired = true, dateOfBirth = null,
        // mobile = "".
        val dob = loginData.dob
        appSetupRepository.insert(
                AppSetupContext(
                        dateOfBirthRequired = dob == null,
                        dateOfBirth = dob,
                        gender = loginData.gender,
                        mobile = loginData.mobile ?: ""
                )
        )
    }

    /**
     * The old row and the transaction reference store are cleared first, so at most one login row
     * exists and no reference data carries over from the previous user. The token is stored as an
     * empty string.
     */
    private fun resolveLoginData(username: String, password: String, token: String, rememberMe: Boolean) {
        loginRepo.delete()
        TransactionReferenceDataStore.nuke()
        loginRepo.insert(
                LoginEntity(
                        username = username,
                        password = password,
                        token = token,
                        enabledRemember = rememberMe
                )
        )
    }

    /**
     * A different user, or no earlier login, yields false regardless of appDataService.
     */
    fun isSetUpComplete(): Boolean {
        if (isSameUser()) {
            return appDataService.isSetUpDone()
        }
        return false
    }

    /**
     * The inner return exits isSameUser directly with the comparison. If either username is null,
     * the chain falls to the elvis and returns false. Example: stored "a" before login and "a"
     * after gives true; "a" then "b" gives false.
     */
    private fun isSameUser(): Boolean {
        return loginLiveData.value?.username?.let {
            loginRepo.get()?.username?.let { previous ->
                return it == previous
            }
        } ?: false
    }

    fun isBiometricsEnabled(): Boolean {
        return appDataService.isBiometricsEnabled()
    }

    /**
     * A returning user only has the on-login dismissal reset; any other case resets all banner
     * dismissal data.
     */
    @VisibleForTesting
    internal fun resolveOnLoginBannerReset(){
        if(isSameUser()){
            renewalBannerViewService.resetOnLoginDismissedData()
        }
        else{
            renewalBannerViewService.resetBannerDismissedData()
        }
    }

    /**
     * Returns a Deferred running on IO. When maintenance is reported, the login-maintenance flag
     * is persisted before true is produced, so later isLoginMaintenanceMode reads can see it.
     */
    suspend fun checkLoginMaintenanceMode(
            maintenanceData: LoginMaintenanceData
    ) : Deferred<Boolean> = viewModelScope.async(Dispatchers.IO) {
            return@async if (maintenanceData.isMaintenance) {
                maintenanceLoginWriteService.setLoginMaintenanceMode()
                true
            }
            else {
                false
            }
    }

    /**
     * Launched on viewModelScope's default dispatcher (Main), so both actions run on the main
     * thread. Title and text are read only when maintenance is on.
     */
    suspend fun checkRegistrationMaintenanceMode(viewRegistrationComponentsAction: (String, String) -> Unit, hideRegistrationMaintenanceAction: () -> Unit) = viewModelScope.launch {
        if (!maintenanceRegistrationReadService.isRegistrationMaintenanceMode()) {
            hideRegistrationMaintenanceAction ()
        } else {
            val registrationMaintenanceTitle = maintenanceRegistrationReadService.getRegistrationMaintenanceTitle()
            val registrationMaintenanceText = maintenanceRegistrationReadService.getRegistrationMaintenanceText()

            viewRegistrationComponentsAction (registrationMaintenanceTitle, registrationMaintenanceText)
        }
    }

    /**
     * Login maintenance takes priority: registration maintenance is checked only when login
     * maintenance is off. This branch calls fetchAndCheckRegistrationMaintenance, unlike the plain
     * read used by checkRegistrationMaintenanceMode. Exactly one of the three actions is called.
     */
    suspend fun checkAndProceedToRegistration(loginMaintenanceAction: (String, String) -> Unit, registrationMaintenanceAction: (String, String) -> Unit, startRegistrationAction: () -> Unit) {
        if (!maintenanceLoginReadService.isLoginMaintenanceMode()) {
            if (!maintenanceRegistrationReadService.fetchAndCheckRegistrationMaintenance()) {
                startRegistrationAction ()
            } else {
                val registrationMaintenanceTitle = maintenanceRegistrationReadService.getRegistrationMaintenanceTitle()
                val registrationMaintenanceText = maintenanceRegistrationReadService.getRegistrationMaintenanceText()
                registrationMaintenanceAction (registrationMaintenanceTitle, registrationMaintenanceText)
            }
        } else {
            val loginMaintenanceTitle = maintenanceLoginReadService.getLoginMaintenanceTitle()
            val loginMaintenanceText = maintenanceLoginReadService.getLoginMaintenanceText()
            loginMaintenanceAction(loginMaintenanceTitle, loginMaintenanceText)
        }
    }

    /**
     * Stores the literal true under a fixed bucket and key in the secure preferences.
     */
    fun setLandingActivitySharedPref() {
        sharedPref.putLiteral(
                bucket = SharedPreferencesBucket(key = "mainEventLandingPref"),
                key = StringIdentifier(key = "mainEventLandingPref.data"),
                value = true)
    }

    /**
     * The fetch service is resolved from Koin when this runs, not at construction. Variants are
     * fetched only for a non-null user id reported by the observer, while the log line is written
     * either way.
     */
    fun setAmplitudeUserId(userId: String) = viewModelScope.launch {
        val fetchService: IAmplitudeExpFetchService = get()
        amplitudeService.setUserId(userId, object : AmplitudeUserIdObserver {
            override fun onUserIdChange(userId: String?) {
                userId?.let { fetchService.fetchVariants(it) }
                Log.d("AMPLITUDE_ID", "LOGIN SUCCESS: $userId")
            }
        })
    }

}
