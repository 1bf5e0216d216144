/*
 * Drives the login screen: it fetches the user profile, records who signed in and runs the work
 * that follows a login, reporting outcomes through callbacks supplied by the caller. A successful
 * profile fetch replaces the stored login row with the new username before onSuccess runs, and
 * loginSuccess then imports locations, stamps the login time and, on the main thread, stores setup
 * context, runs the favourites upgrade and resets banner state. Same-user checks compare
 * loginLiveData, filled from the login table by fetchData, with the row now stored, so fetchData
 * must run before a new row is written for those checks to see the previous user. The maintenance
 * checks choose which callback to invoke from read and write services.
 */
package co.uk.dormefen.androidduo.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.uk.dormefen.androidduo.dao.LoginDAO
import co.uk.dormefen.androidduo.entities.LocationEntity
import co.uk.dormefen.androidduo.entities.LoginEntity
import co.uk.dormefen.androidduo.login.BlogDetails
import co.uk.dormefen.androidduo.login.BlogDetailsProvider
import co.uk.dormefen.androidduo.login.UserProfileData
import co.uk.dormefen.androidduo.login.service.AuthenticationStrategy
import co.uk.dormefen.androidduo.login.service.MaintenanceModeLoginReadService
import co.uk.dormefen.androidduo.login.service.MaintenanceModeLoginWriteService
import co.uk.dormefen.androidduo.login.service.MaintenanceModeRegistrationReadService
import co.uk.dormefen.androidduo.main.account.securitypreferences.service.PushNotificationService
import co.uk.dormefen.androidduo.repository.AppSetupContext
import co.uk.dormefen.androidduo.repository.AppSetupRepository
import co.uk.dormefen.androidduo.services.AppDataService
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
import co.uk.dormefen.kmmflagkit.IFlagProvider
import co.uk.dormefen.networkv4.globaldatas.login.LoginMaintenanceData
import co.uk.dormefen.networkv4.utils.Result
import com.dormefen.kmmlumberjack.IAnalyticsLogger
import com.dormefen.kmmlumberjack.LumberjackEvents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.qualifier.qualifier

class NewLoginViewModel : ViewModel(), KoinComponent {
    private val loginRepo: LoginDAO by inject()
    private val appDataService: AppDataService by inject()
    private val pushNotificationService: PushNotificationService by inject()
    private val appSetupRepository: AppSetupRepository by inject()
    /**
     * Snapshot of the stored login row taken by fetchData; isSameUser treats it as the earlier
     * user and compares it with the current row.
     */
    val loginLiveData = MutableLiveData<LoginEntity>()
    internal val upgradeService: UpgradeService by inject()
    private val renewalBannerViewService: RenewalBannerViewService by inject()
    internal val maintenanceLoginWriteService: MaintenanceModeLoginWriteService by inject()
    private val maintenanceLoginReadService: MaintenanceModeLoginReadService by inject()
    private val maintenanceRegistrationReadService: MaintenanceModeRegistrationReadService by inject()
    private val locationImportService: IJsonImportService<LocationEntity> by inject()
    private val sharedPref: ISharedPreferences by inject(qualifier = SharedPreferencesType.Secure.qualifier)
    /**
     * userProfileService and authStrategy are both resolved from the AuthenticationStrategy
     * binding.
     */
    private val userProfileService: AuthenticationStrategy by inject()
    private val amplitudeService: IAmplitudeIdentityService by inject()
    private val authStrategy: AuthenticationStrategy by inject()
    private val flagProvider: IFlagProvider by inject()
    private val analyticsLogger: IAnalyticsLogger by inject()

    /**
     * A missing flag, a null value or any parse failure, such as a missing "isHidden" key, gives
     * the provider defaults. For example
     * {"isHidden":false,"url":"u","title":"t","navigationTitle":"n"} yields BlogDetails(false,
     * "u", "t", "n").
     */
    suspend fun fetchBlogDetails(): BlogDetails {
        val flag = flagProvider.provideFlag("blog_details")

        return flag?.value?.let {
            try {
                val jsonObj = JSONObject(it)
                BlogDetails(
                    isHidden = jsonObj.getBoolean("isHidden"),
                    url = jsonObj["url"].toString(),
                    title = jsonObj["title"].toString(),
                    navigationTitle = jsonObj["navigationTitle"].toString()
                )
            } catch (e: Exception) {
                // Hard return default values if data is malformed
                BlogDetailsProvider.defaultValue()
            }
        } ?: BlogDetailsProvider.defaultValue()
    }

    fun fetchData() {
        // postValue hands the value to the main thread later, so loginLiveData.value may still be
        // stale straight after this call.
        loginLiveData.postValue(loginRepo.get())
    }

    // Signs the user out when the e-mail can't be read.
    suspend fun fetchEmail(): String? {
        return try {
            authStrategy.getNewAuthService().getEmail()
        } catch (ex: Exception) {
            // The sign-out result is ignored through an empty callback, and the caller gets null
            // whether or not sign-out succeeds.
            get<AuthenticationStrategy>().getSignOutService().signOut({})
            null
        }
    }

    fun getUserProfile(
        email: String,
        onSuccess: (UserProfileData) -> Unit,
        onFail: (LoginFailData) -> Unit
    ) {
        // Runs on the IO dispatcher, so onSuccess and onFail are both called off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = userProfileService.getUserProfileService().fetch()) {
                is Result.Failure -> {
                    // A null error message is logged as an empty string.
                    analyticsLogger.logEvent(
                        LumberjackEvents.custom(
                            eventName = "UserAPIFailure",
                            eventProperties = mapOf("UserAPIError" to (result.reason.message ?: ""))
                        )
                    )
                    // The status code is mapped to a login error, and the message falls back to an
                    // empty string.
                    onFail(
                        LoginFailData(
                            LoginFailData.toLoginError(result.reason.statusCode),
                            result.reason.message ?: ""
                        )
                    )
                }

                is Result.Success -> with(result) {
                    // Debug mode and the new login row are set up before onSuccess, so the
                    // callback can read the freshly stored username.
                    resolveDebugUser(email, value.lName)
                    resolveLoginData(email)
                    onSuccess(value)
                }
            }
        }
    }

    private fun resolveDebugUser(username: String, surname: String) =
        setUpDebugMode(username, surname)

    private fun resolveLoginData(username: String) {
        // Clearing the old row and the transaction reference store first keeps only the new user's
        // login row. The row is written with id 0, the username, two empty strings and true.
        loginRepo.delete()
        TransactionReferenceDataStore.nuke()
        LoginEntity(0, username, "", "", true).apply { loginRepo.insert(this) }
    }

    fun nuke() = loginRepo.delete()

    /**
     * The import and login-time update run on IO. The setup context, upgrade and banner reset then
     * run on Main in that order.
     */
    fun loginSuccess(loginResponse: UserProfileData) = viewModelScope.launch(Dispatchers.IO) {
        locationImportService.import()
        appDataService.apply { updateLoginTime() }
        withContext(Dispatchers.Main) {
            loginResponse.setAppSetupContext()
            upgradeService.runUpgrade(upgradeService.getFavouritesUpgrade())
            resolveOnLoginBannerReset()
        }
    }

    fun registerForPushNotifications() {
        // Subscribes only when the same user is signed in again and app setup is already done.
        if (!isSetUpComplete()) return
        pushNotificationService.setNotificationSubscriptionType()
    }

    private fun UserProfileData.setAppSetupContext() {
        // The first argument is true exactly when dob is null, and a null mobile is stored as an
        // empty string.
        AppSetupContext(
            dob == null,
            dob,
            gender,
            mobile.orEmpty()
        ).apply { appSetupRepository.insert(this) }
    }

    /**
     * Returns an empty string when there is no stored row or username.
     */
    fun getUserName(): String = loginRepo.get()?.username.orEmpty()

    fun isSetUpComplete(): Boolean = isSameUser() && appDataService.isSetUpDone()

    fun isBiometricsEnabled(): Boolean = appDataService.isBiometricsEnabled()

    /**
     * False when either username is missing. With "a@x" in both the snapshot and the table it is
     * true; with "a@x" and "b@y" it is false.
     */
    private fun isSameUser() =
        loginLiveData.value?.username?.let { oldId -> loginRepo.get()?.username?.let { oldId == it } }
            ?: false

    private fun resolveOnLoginBannerReset() {
        // The same user returning resets only the on-login dismissal data; a different user resets
        // the banner dismissal data instead.
        isSameUser().run {
            if (this) renewalBannerViewService.resetOnLoginDismissedData()
            else renewalBannerViewService.resetBannerDismissedData()
        }
    }

    /**
     * Returns a Deferred<Boolean> that the caller must await. Only a true isMaintenance writes the
     * login maintenance flag; the false branch writes nothing.
     */
    suspend fun checkLoginMaintenanceMode(maintenanceData: LoginMaintenanceData) =
        viewModelScope.async(Dispatchers.IO) {
            maintenanceData.run {
                if (isMaintenance) {
                    maintenanceLoginWriteService.setLoginMaintenanceMode()
                    true
                } else {
                    false
                }
            }
        }

    suspend fun checkRegistrationMaintenanceMode(
        viewRegistrationComponentsAction: (title: String, description: String) -> Unit,
        hideRegistrationMaintenanceAction: () -> Unit
    ) = viewModelScope.launch {
        // When registration maintenance is off, only the hide callback runs and the title and text
        // are not read.
        if (!maintenanceRegistrationReadService.isRegistrationMaintenanceMode()) {
            hideRegistrationMaintenanceAction()
            return@launch
        }
        viewRegistrationComponentsAction(
            maintenanceRegistrationReadService.getRegistrationMaintenanceTitle(),
            maintenanceRegistrationReadService.getRegistrationMaintenanceText()
        )
    }

    suspend fun checkAndProceedToRegistration(
        loginMaintenanceAction: (title: String, text: String) -> Unit,
        registrationMaintenanceAction: (title: String, text: String) -> Unit,
        startRegistrationAction: () -> Unit
    ) {
        // Login maintenance takes priority. The registration check is made only when login
        // maintenance is off, and registration starts only if neither applies.
        when {
            maintenanceLoginReadService.isLoginMaintenanceMode() -> {
                loginMaintenanceAction(
                    maintenanceLoginReadService.getLoginMaintenanceTitle(),
                    maintenanceLoginReadService.getLoginMaintenanceText()
                )
            }

            maintenanceRegistrationReadService.fetchAndCheckRegistrationMaintenance() -> {
                registrationMaintenanceAction(
                    maintenanceRegistrationReadService.getRegistrationMaintenanceTitle(),
                    maintenanceRegistrationReadService.getRegistrationMaintenanceText()
                )
            }

            else -> startRegistrationAction()
        }
    }

    /**
     * Stores true under the "mainEventLandingPref" bucket in the secure preferences.
     */
    fun setLandingActivitySharedPref() =
        sharedPref.putLiteral(
            SharedPreferencesBucket("mainEventLandingPref"),
            StringIdentifier("mainEventLandingPref.data"),
            true
        )

    /**
     * The experiment service is resolved when the coroutine starts. Each non-null user id the
     * observer reports triggers a variant fetch, and null ids are ignored.
     */
    fun setAmplitudeUserId(userId: String) = viewModelScope.launch {
        val amplitudeExperimentService: IAmplitudeExpFetchService = get()
        amplitudeService.setUserId(userId, object : AmplitudeUserIdObserver {
            override fun onUserIdChange(userId: String?) {
                userId?.also { amplitudeExperimentService.fetchVariants(userId = it) }
            }
        })
    }
}
