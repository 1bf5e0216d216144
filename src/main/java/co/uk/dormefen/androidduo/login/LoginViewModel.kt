/*
 * Runs sign-in, password reset and post-login storage for the login screen. `login`,
 * `resetPassword` and `setNewPassword` Base64-encode their secrets and hand the result to the
 * caller's callbacks through `MyCallBackImpl`. `loginSuccess` takes a login response and the plain
 * credentials, and spreads the returned `LoginData` over the login, person, card, setup and live
 * app-data stores. It then runs an upgrade, push registration and a renewal-banner reset.
 * Same-user checks compare `loginLiveData`, which only `fetchData` fills from the stored login,
 * with the login stored now, so `fetchData` has to run before a login for those checks to work.
 */
package co.uk.dormefen.androidduo.login

import android.app.Application
import android.os.Handler
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import co.uk.dormefen.androidduo.client.ForgotPasswordClient
import co.uk.dormefen.androidduo.client.HelpClient
import co.uk.dormefen.androidduo.client.LoginClient
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.androidduo.entities.CardDetailsEntity
import co.uk.dormefen.androidduo.entities.LoginEntity
import co.uk.dormefen.androidduo.entities.PersonEntity
import co.uk.dormefen.androidduo.extensions.ifElse
import co.uk.dormefen.networkv4.globaldatas.appdata.AppDataStatus
import co.uk.dormefen.networkv4.globaldatas.login.ForgotPassword
import co.uk.dormefen.networkv4.globaldatas.login.Login
import co.uk.dormefen.networkv4.globaldatas.login.LoginData
import co.uk.dormefen.networkv4.globaldatas.login.Type
import co.uk.dormefen.networkv4.globaldatas.login.isLocalServiceType
import co.uk.dormefen.networkv4.globaldatas.mobilenumber.CaptureMobileNumberData
import co.uk.dormefen.androidduo.main.account.securitypreferences.service.PushNotificationService
import co.uk.dormefen.androidduo.repository.AppDataLiveRepository
import co.uk.dormefen.androidduo.repository.AppDataRepository
import co.uk.dormefen.androidduo.repository.AppSetupContext
import co.uk.dormefen.androidduo.repository.AppSetupRepository
import co.uk.dormefen.androidduo.repository.BuildVariant
import co.uk.dormefen.androidduo.repository.CardRepository
import co.uk.dormefen.androidduo.repository.LoginRepository
import co.uk.dormefen.androidduo.repository.MutableRepository
import co.uk.dormefen.androidduo.repository.PersonRepository
import co.uk.dormefen.androidduo.repository.executeIfVariant
import co.uk.dormefen.androidduo.services.AppDataService
import co.uk.dormefen.androidduo.services.LegacyDataService
import co.uk.dormefen.androidduo.services.TransactionReferenceDataStore
import co.uk.dormefen.androidduo.services.UpgradeService
import co.uk.dormefen.androidduo.services.UserService
import co.uk.dormefen.androidduo.services.renewalalert.RenewalBannerViewService
import co.uk.dormefen.androidduo.utils.convertToBase64String
import co.uk.dormefen.androidduo.utils.setUpDebugMode
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Response

class LoginViewModel(application: Application) : AndroidViewModel(application), KoinComponent, HelpAwareViewModel {

    /**
     * A no-argument `Handler` binds to the looper of the thread that builds this view model, so
     * posted login requests run on that thread.
     */
    private val handler = Handler()

    private val loginClient: LoginClient by inject()
    private val forgotPasswordClient: ForgotPasswordClient by inject()

    private val loginRepo: LoginRepository by inject()
    private val personRepo: PersonRepository by inject()
    private val cardRepository: CardRepository by inject()

    private val appDataLiveRepository: AppDataLiveRepository by inject()
    private val appDataRepository: AppDataRepository by inject()

    private val captureMobileNumberRepository: MutableRepository<CaptureMobileNumberData> by inject()
    private val appDataService: AppDataService by inject()
    private val userService: UserService by inject()
    private val legacyService: LegacyDataService by inject()
    private val pushNotificationService: PushNotificationService by inject()
    private val appSetupRepository: AppSetupRepository by inject()
    /**
     * Holds the login that was stored before the current sign-in, not the new one, because only
     * `fetchData` posts to it.
     */
    val loginLiveData = MutableLiveData<LoginEntity>()
    val upgradeService: UpgradeService by inject()
    override val helpClient: HelpClient by inject()
    private val renewalBannerViewService: RenewalBannerViewService by inject()

    fun fetchData() {
        // Legacy credentials are imported before the repository is read, so anything imported can
        // show up in the posted value.
        legacyService.importLegacyCredentials()
        loginLiveData.postValue(loginRepo.get())
    }

    fun login(
        username: String,
        password: String,
        onSuccess: (String, String, Response<Login?>) -> Unit,
        onFail: (Response<Login?>) -> Unit
    ) {
        // The request is posted rather than sent at once, so `login` returns before the encoding
        // and enqueue happen.
        handler.post {
            val encodedUsername = username.convertToBase64String()
            val encodedPassword = password.convertToBase64String()
            loginClient.login(encodedUsername, encodedPassword).enqueue(
                MyCallBackImpl(
                    {
                        // The success callback gets the original plain username and password, not
                        // the Base64 forms sent to the server, so they can be stored by
                        // `loginSuccess`.
                        onSuccess(username, password, it)
                    },
                    onFail
                )
            )
        }
    }

    fun resetPassword(
        email: String,
        onSuccess: (Response<ForgotPassword>) -> Unit,
        onFail: (Response<ForgotPassword>) -> Unit
    ) {
        val encodedEmail = email.convertToBase64String()
        forgotPasswordClient.reset(encodedEmail).enqueue(
            MyCallBackImpl(onSuccess, onFail)
        )
    }

    fun setNewPassword(
        authcode: String,
        newPassword: String,
        onSuccess: (Response<ForgotPassword>) -> Unit,
        onFail: (Response<ForgotPassword>) -> Unit
    ) {
        val encodedPassword = newPassword.convertToBase64String()
        forgotPasswordClient.set(authcode, encodedPassword).enqueue(
            MyCallBackImpl(onSuccess, onFail)
        )
    }

    fun passwordResetSuccess() {
        // A reset password makes the stored credentials stale, so they are deleted and biometric
        // login is switched off with them.
        loginRepo.delete()
        appDataService.updateBiometricsStatus(AppDataStatus.DISABLED)
    }

    fun nuke() {
        // Only the stored login is removed here; biometrics and the other stores stay as they are.
        loginRepo.delete()
    }

    fun loginSuccess(
        loginResponse: Response<Login?>,
        username: String,
        password: String,
        rememberMe: Boolean
    ) {
        appDataService.updateLoginTime()
        // The `!!` throws when the body or its value is null, before any repository has been
        // changed.
        val data = loginResponse.body()?.value!!
        // Without an Authorization header the method stops here: only the login time has been
        // updated and nothing else is stored.
        val authToken = loginResponse.headers()["Authorization"] ?: return
        resolveOtherData(data)
        resolvePersonData(data)
        // This replaces the stored login with the new user, so later `isSameUser` calls compare
        // the earlier user (from `loginLiveData`) with this one.
        resolveLoginData(username, password, authToken, rememberMe)
        resolveCardData(data)
        resolveDebugUser(username, data.lName)
        setAppSetupContext(data)

        upgradeService.runUpgrade(upgradeService.favouritesUpgrade_2)

        // Push registration runs only when the same user has finished setup and has push
        // notifications enabled.
        if (isSetUpComplete() && appDataRepository.get().pushNotificationStatus == AppDataStatus.ENABLED) {
            pushNotificationService.registerForPushNotification()
        }

        // Resetting banner dismissed status on onLogin based on User change
        resolveOnLoginBannerReset()
    }

    private fun setAppSetupContext(loginData: LoginData) {
        // `parseBool` throws on a null `twoFA`, and it ignores case, so "TRUE" and "true" both
        // count as enabled.
        val enabled = loginData.twoFA.parseBool()
        val twoFa = ifElse(enabled, AppDataStatus.ENABLED, AppDataStatus.DISABLED)
        val dob = loginData.dob
        appDataService.updateTwoFactorStatus(twoFa)
        appSetupRepository.insert(
            AppSetupContext(
                twoFa = enabled,
                dob = dob == null,
                dobValue = dob,
                sex = loginData.gender,
                mobileNo = loginData.mobile ?: ""
            )
        )
    }

    private fun resolveDebugUser(username: String, surname: String?) {
        setUpDebugMode(username, surname)
    }

    private fun String?.parseBool(): Boolean {
        // Any value other than a case-insensitive "true", such as "yes" or "1", gives false.
        return this!!.lowercase() == "true"
    }

    private fun resolveOtherData(loginData: LoginData) {
        // The user service is reset before the new lozenges and service message are published.
        userService.reset()

        // Moves the first local service type to the end and leaves the rest in order: [A, L, B]
        // becomes [A, B, L].
        val local = loginData.types.find { it.isLocalServiceType() }
        val types = loginData.types.toMutableList()
        local?.let {
            types.remove(it)
            types.add(it)
        }

        appDataLiveRepository.setLozenges(getFilteredTypes(types))
        appDataLiveRepository.setServiceMessage(loginData.serviceMessage)
    }

    private fun getFilteredTypes(types: List<Type>): List<Type> {
        var filteredTypes = types
        // Filtering happens only in the DDS variant; every other variant gets the list back
        // unchanged.
        executeIfVariant(BuildVariant.DDS) {
            filteredTypes = types.filter {
                // A type is dropped if its id is 9 or 3, or if its name is exactly "Featured" or
                // "Popular".
                !listOf(9, 3).contains(it.id.asInt) &&
                        !listOf(
                            "Featured",
                            "Popular"
                        ).contains(it.name.asString)
            }
        }
        return filteredTypes

    }

    private fun resolveLoginData(
        username: String,
        password: String,
        authToken: String,
        rememberMe: Boolean
    ) {
        // Deleting before inserting leaves a single stored login; transaction reference data is
        // cleared along with it.
        loginRepo.delete()
        TransactionReferenceDataStore.nuke()
        loginRepo
            .insert(
                LoginEntity(
                    username = username,
                    password = password,
                    authToken = authToken,
                    rememberMe = rememberMe
                )
            )
    }

    private fun resolvePersonData(loginData: LoginData) {
        personRepo
            .insert(
                PersonEntity(
                    loginData.id,
                    loginData.fName,
                    loginData.lName,
                    loginData.dob,
                    loginData.county,
                    loginData.maintenance,
                    loginData.refreshEmail,
                    loginData.service,
                    loginData.typeColor
                )
            )
    }

    private fun resolveCardData(loginData: LoginData) {
        // A login with no card id clears both the card store and the captured mobile-number data,
        // so nothing from an earlier card stays behind.
        if (loginData.cardId == null) {
            cardRepository.reset()
            captureMobileNumberRepository.clear()
        } else {
            val cardData = CardDetailsEntity(
                loginData.cardId,
                loginData.cardPrefix,
                loginData.icard,
                loginData.vCard,
                loginData.pCard,
                loginData.expires,
                loginData.expiresIso,
                loginData.cardData?.cardAction,
                loginData.cardData?.cardStatus,
                loginData.cardData?.datePosted
            )
            cardRepository.insert(cardData)
            // `runBlocking` blocks the calling thread until the stored mobile-number data has been
            // read and rewritten with the card's expiry date.
            runBlocking {
                val data = captureMobileNumberRepository.get()
                captureMobileNumberRepository.set(
                    data.withCardExpiryDate(
                        loginData.expires.asCalendar().time
                    )
                )
            }
        }
    }

    /**
     * A different user always counts as not set up, even if setup is recorded as done in app data.
     */
    fun isSetUpComplete(): Boolean {
        return if (isSameUser()) {
            appDataService.isSetUpDone()
        } else {
            false
        }
    }

    private fun isSameUser(): Boolean {
        // Returns false when either the earlier or the current stored username is missing;
        // otherwise the result is true only if they are equal.
        val username = loginLiveData.value?.username ?: return false
        return username == loginRepo.get()?.username ?: return false
    }

    fun isBiometricsEnabled(): Boolean {
        return appDataService.isBiometricsEnabled()
    }

    private fun resolveOnLoginBannerReset() {
        // The result depends on `loginSuccess` having already stored the new login, so it shows
        // whether the user changed.
        val isSameUser = isSameUser()

        // Same user: reset the on-login dismissed data; user change: reset the banner dismissed data
        if (isSameUser) {
            renewalBannerViewService.resetOnLoginDismissedData()
        } else if (!isSameUser) {
            // When the user changed, all banner dismissed data is reset, not only the on-login
            // data.
            renewalBannerViewService.resetBannerDismissedData()
        }
    }
}
