/*
 * Backs a personal-information screen: it loads the user's profile, service trust and email
 * addresses through asynchronous callbacks and publishes each result to its own LiveData. The
 * cached lookups hold the trust list that turns a service id into a Trust, so trust resolution
 * only works once lookups have loaded. Profile edits send the loaded profile with one field
 * replaced, and service and password changes go through the user client. Failures route through
 * onError and handleError, which post an ErrorData and clear the loading flag.
 */
package co.uk.dormefen.androidduo.main.account.personal.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.client.UserClient
import co.uk.dormefen.androidduo.entities.PersonEntity
import co.uk.dormefen.androidduo.globaldatas.user.profile.getGenderCode
import co.uk.dormefen.androidduo.repository.PersonRepository
import co.uk.dormefen.networkv4.client.ILegacyUserDataService
import co.uk.dormefen.networkv4.client.LookupsClient
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.data.ErrorData
import co.uk.dormefen.networkv4.globaldatas.lookups.Lookups
import co.uk.dormefen.networkv4.globaldatas.lookups.LookupsData
import co.uk.dormefen.networkv4.globaldatas.lookups.Trust
import co.uk.dormefen.networkv4.globaldatas.user.email.EmailResponse
import co.uk.dormefen.networkv4.globaldatas.user.profile.UserProfile
import co.uk.dormefen.networkv4.globaldatas.user.profile.UserProfileData
import co.uk.dormefen.networkv4.globaldatas.user.service.UserServiceType
import co.uk.dormefen.networkv4.services.IBase64

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import retrofit2.Response

class PersonalInformationViewModel : ViewModel(),
    KoinComponent {

    /**
     * Stays null until a lookups request succeeds; while null, getTrustFromId returns null and
     * getServiceList fetches the lookups before answering.
     */
    private var lookups: LookupsData? = null

    val errorLiveData = MutableLiveData<ErrorData>()
    val profileLiveData = MutableLiveData<UserProfileData>()
    val serviceLiveData = MutableLiveData<Trust>()
    val emailLiveData = MutableLiveData<String>()
    val secondaryEmailLiveData = MutableLiveData<String>()
    val emailVerifiedLiveData = MutableLiveData<Boolean>()
    val secondaryEmailVerifiedLiveData = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData<Boolean>()

    private val userClient: UserClient by inject()
    private val personRepo: PersonRepository by inject()
    private val lookupsClient: LookupsClient by inject()
    private val legacyUserProfileService: ILegacyUserDataService by inject()
    private val base64: IBase64 by inject()

    /**
     * Starts three independent requests. The loading flag set here is cleared only by a successful
     * email response or by handleError.
     */
    fun fetchData() {
        isLoading.value = true
        retrieveUserProfile()
        retrieveLookups()
        retrieveEmail()
    }

    fun retrieveUserProfile() {
        userClient.retrieveProfile()
            .enqueue(MyCallBackImpl(
                {
                    // postValue can be called from any thread; a missing body posts null.
                    profileLiveData.postValue(it.body()?.value)
                },
                {
                    onError(it.code(), it.message())
                })
            )
    }

    /**
     * Posts nothing if the lookups have not loaded yet, because postTrustFromService needs them to
     * find the trust.
     */
    fun retrieveUserService() {
        userClient.retrieveService()
            .enqueue(MyCallBackImpl(
                { response ->
                    postTrustFromService(response)
                },
                {
                    onError(it.code(), it.message())
                })
            )
    }

    fun retrieveLookups() {
        lookupsClient.getLookups()
            .enqueue(MyCallBackImpl({
                // The service request starts only after the lookups are stored, so the trust
                // lookup in postTrustFromService has a list to search.
                lookups = it.body()?.value
                userClient.retrieveService()
                    .enqueue(MyCallBackImpl(
                        { response ->
                            postTrustFromService(response)
                        },
                        {
                            onError(it.code(), it.message())
                        })
                    )
            }))
    }

    private fun postTrustFromService(response: Response<UserServiceType>) {
        // Nothing is posted when the body or its value is null, or when no trust has the returned
        // tid.
        response.body()?.value?.let {
            getTrustFromId(it.tid)?.let { trust ->
                serviceLiveData.postValue(trust)
            }
        }
    }

    fun getTrustFromId(tid: Int): Trust? {
        // Returns the first trust whose id, read as an Int, equals tid; for example, tid 7 matches
        // the trust with id 7.
        return lookups?.trust?.find { it.id.asInt == tid }
    }

    fun retrieveEmail() {
        userClient.retrieveEmailData()
            .enqueue(MyCallBackImpl(
                {
                    // Each field is posted separately, so a null body posts null to all four email
                    // observers.
                    emailLiveData.postValue(it.body()?.value?.email)
                    emailVerifiedLiveData.postValue(it.body()?.value?.isEmailValidated?.asBoolean)
                    secondaryEmailLiveData.postValue(it.body()?.value?.spareEmail)
                    secondaryEmailVerifiedLiveData.postValue(it.body()?.value?.isSpareEmailValidated?.asBoolean)
                    // Ends the loading state that fetchData started.
                    isLoading.postValue(false)

                },
                {
                    onError(it.code(), it.message())
                })
            )
    }

    fun updateDOB(dob: String, onSuccess: () -> Unit, onErrorUI: () -> Unit) {
        updateProfile(
            dob = dob,
            onSuccess = onSuccess,
            onErrorUI = onErrorUI
        )
    }

    fun updateMobile(mobile: String, onSuccess: () -> Unit, onErrorUI: () -> Unit) {
        logEvent(AnalyticsEvent.ProfileMobilePhoneNumberChanged)
        updateProfile(
            mobile = mobile,
            onSuccess = onSuccess,
            onErrorUI = onErrorUI
        )
    }

    /**
     * The given gender goes through getGenderCode before it reaches updateProfile.
     */
    fun updateGender(gender: String, onSuccess: () -> Unit, onErrorUI: () -> Unit) {
        updateProfile(
            gender = getGenderCode(gender),
            onSuccess = onSuccess,
            onErrorUI = onErrorUI
        )
    }

    private fun updateProfile(
        dob: String? = null,
        gender: String? = null,
        mobile: String? = null,
        onSuccess: () -> Unit,
        onErrorUI: () -> Unit
    ) {
        // Requires a loaded profile. If profileLiveData is empty, no request is sent and neither
        // callback runs. Null arguments keep the stored values, so updateMobile("0700") sends the
        // current dob and gender with the new mobile.
        profileLiveData.value?.let { userProfile ->
            legacyUserProfileService.updateProfile(
                ILegacyUserDataService.Data(
                    dob ?: userProfile.dob,
                    gender ?: userProfile.gender,
                    mobile ?: userProfile.mobile
                ),
                {
                    // The profile returned by the service replaces the observed one.
                    profileLiveData.postValue(it)
                    onSuccess()
                },
                {
                    onError(it.code(), it.message())
                    onErrorUI()
                }
            )
        }
    }

    // Finds the user type matching the stored service (by numeric id, or by name/type otherwise)
    // and returns the trusts sharing its link code.
    private fun processServiceList(): List<Trust> {
        // Returns an empty list when the user types are missing, the person has no service, or no
        // user type matches.
        val userType = lookups?.userType
        val trustList = lookups?.trust ?: emptyList()
        return userType?.let { list ->
            val person: PersonEntity = personRepo.get()
            list.find { userType ->
                person.service?.let { serviceString ->
                    if (serviceString.matches(Regex("\\d+"))) {
                        userType.id.asString == serviceString
                    } else {
                        userType.name.asString == serviceString
                                || userType.type.asString == serviceString
                    }
                } ?: false
            }?.let { service ->
                trustList.filter {
                    // Trusts are grouped by link code, so every trust that shares the matched user
                    // type's link code is returned.
                    it.linkCode == service.linkCode
                }
            }
        } ?: emptyList()
    }

    fun getServiceList(onComplete: (List<Trust>) -> Unit) {
        // Both branches call onComplete, and a failed lookups request passes an empty list, so the
        // caller gets a list either way.
        if (lookups == null) {
            lookupsClient.getLookups()
                .enqueue(MyCallBackImpl({
                    this.lookups = it.body()?.value
                    onComplete(processServiceList())
                }, {
                    onComplete(emptyList())
                }))
        } else {
            onComplete(processServiceList())
        }
    }

    /**
     * On success the new trust is resolved and posted before onSuccess runs.
     */
    fun updateService(trust: Trust, onSuccess: () -> Unit, onErrorUI: () -> Unit) {
        userClient.updateService(
            trust.id.asInt
        ).enqueue(MyCallBackImpl({ service ->
            postTrustFromService(service)
            onSuccess()
        }, { service ->
            onError(service.code(), service.message())
            onErrorUI()
        }))
    }

    fun updatePassword(password: String, previousPassword: String, onSuccess: () -> Unit) {
        logEvent(AnalyticsEvent.ProfilePasswordChanged)
        // Both passwords are encoded with base64 before sending. A failure reaches the UI only
        // through errorLiveData, because there is no error callback.
        userClient.updatePassword(
            base64.toBase64String(password),
            base64.toBase64String(previousPassword)
        ).enqueue(
            MyCallBackImpl({
                onSuccess()
            }, {
                onError(it.code(), it.message())
            })
        )
    }

    private fun onError(code: Int, error: String?) {
        // The server message is used only with code 200 and a non-null message. For example, code
        // 500 falls through to the generic text.
        if (code == 200 && error != null) {
            handleError(error)
        } else {
            handleError()
        }
    }

    private fun handleError(error: String? = null) {
        // setValue, unlike postValue, must be called on the main thread.
        isLoading.value = false
        if (error != null)
            // Both branches report code 200 and differ only in the message.
            errorLiveData.postValue(ErrorData(200, error))
        else
            errorLiveData.postValue(
                ErrorData(
                    200,
                    "There was an error retrieving some data."
                )
            )
    }
}
