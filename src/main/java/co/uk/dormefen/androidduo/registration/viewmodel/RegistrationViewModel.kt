/*
 * Holds the state of a multi-step sign-up flow and sends it to the server. getLookupsData fetches
 * lookups first; a successful reply fills the private lookup LiveData, the service and county
 * lists, and a Koin singleton of user types. Screens write form fields straight into the public
 * vars and pick a service and division, then completeRegistration sends everything and posts to
 * registrationLiveData or registrationErrorLiveData. registrationErrorLiveData also receives
 * lookup failures. getAvailableTrustsLiveData_2 needs lookups loaded and a service chosen, and
 * choosing a service clears the division.
 */
package co.uk.dormefen.androidduo.registration.viewmodel

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.services.UserService
import co.uk.dormefen.androidduo.utils.asInt
import co.uk.dormefen.networkv4.client.LookupsClient
import co.uk.dormefen.networkv4.client.RegistrationClient
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.data.ErrorData
import co.uk.dormefen.networkv4.globaldatas.lookups.Lookups
import co.uk.dormefen.networkv4.globaldatas.lookups.LookupsCounty
import co.uk.dormefen.networkv4.globaldatas.lookups.LookupsData
import co.uk.dormefen.networkv4.globaldatas.lookups.Trust
import co.uk.dormefen.networkv4.globaldatas.lookups.UserType
import co.uk.dormefen.networkv4.globaldatas.registation.Registration
import co.uk.dormefen.networkv4.utils.Id
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import retrofit2.Response

open class RegistrationViewModel : ViewModel(), KoinComponent {
    /**
     * Resolved lazily by Koin on first use, so the container must hold these types before any
     * request or setValues call.
     */
    private val lookupsClient: LookupsClient by inject()
    private val registrationClient: RegistrationClient by inject()
    private val userService: UserService by inject()

    val registrationLiveData = MutableLiveData<Registration>()
    /**
     * Both lookup and registration failures post here, so observers get the status code but not
     * which request failed.
     */
    val registrationErrorLiveData = MutableLiveData<ErrorData>()
    /**
     * Read through .value in getAvailableTrustsLiveData_2; because postValue applies later on the
     * main thread, that read can still see null just after a successful load.
     */
    private val lookupLiveData = MutableLiveData<LookupsData>()
    open val availableTrustsLiveData = MutableLiveData<List<Trust>>()
    open val availableServicesLiveData = MutableLiveData<List<UserType>>()
    val availableCountyLiveData = MutableLiveData<List<LookupsCounty>>()
    val retryCancelled = MutableLiveData<Boolean>()

    var firstName: String? = null
    var surname: String? = null
    var email: String? = null
    var secondaryEmail: String? = null
    var password: String? = null
    var dobDay: String? = null
    var dobMonth: String? = null
    var dobYear: String? = null
    var mobile: String? = null
    var termsAndConditions: Boolean = false
    var position: String? = null
    var employerName: String? = null
    var businessNumber: String? = null
    var mobileConsent: Boolean = false
    var newsletter: Boolean = false
    /**
     * Changed only through selectService, which also clears the division.
     */
    var selectedUserType: UserType? = null
        private set
    private var selectedDivision: Trust? = null
    /**
     * A plain nullable field, not LiveData; selectedCounty just returns it.
     */
    var countyLiveData: LookupsCounty? = null
    open fun getSelectedDivision(): Trust? = selectedDivision
    var isSelfEmployed: Boolean = false
    var gender: String? = null
    var dateOfBirth: String? = null
    var countryCode: String? = null
    /**
     * Set only by completeCardPurchase and never reset in this class.
     */
    var isCardPurchaseComplete = false
        private set
    val selectedCounty: LookupsCounty? get() = this.countyLiveData

    /***Start - Back Pressed Callback***/
    lateinit var backPressedCallback: OnBackPressedCallback

    /**
     * Both toggles throw UninitializedPropertyAccessException unless backPressedCallback was
     * assigned first.
     */
    fun enableBackPressedCallback() {
        backPressedCallback.isEnabled = true
    }

    fun disableBackPressedCallback() {
        backPressedCallback.isEnabled = false
    }
    /***End - Back Pressed Callback***/

    fun getLookupsData() {
        // MyCallBackImpl routes the reply to onLookupsSuccess or onLookupsFailure;
        // onLookupsSuccess still checks isSuccessful itself.
        lookupsClient.getLookups().enqueue(
            MyCallBackImpl(
                ::onLookupsSuccess,
                ::onLookupsFailure
            )
        )
    }

    private fun onLookupsSuccess(response: Response<Lookups>) {
        // Non-2xx responses go to onLookupsFailure, which posts an error with the response code.
        if (!response.isSuccessful) {
            onLookupsFailure(response)
            return
        }

        // A null body or value posts nothing and raises no error, so observers of these lists keep
        // waiting.
        response.body()?.value?.let { value ->

            lookupLiveData.postValue(value)
            availableServicesLiveData.postValue(value.userType)
            availableCountyLiveData.postValue(value.county)
            // Registers the loaded user types as a Koin singleton
            loadKoinModules(
                module {
                    single<List<UserType>> { value.userType }
                }
            )
        }
    }

    private fun onLookupsFailure(response: Response<Lookups>) {
        // Carries only the status code, with no message.
        registrationErrorLiveData.postValue(ErrorData(response.code()))
    }

    fun completeRegistration() {
        // Logged before the null assertions below, so it is recorded even when register throws.
        logEvent(AnalyticsEvent.RegisterEnd)
        // Throws if firstName, surname, position, password, email or mobile is null.
        // isCredentialsDataReady and isUserInputFieldsReady cover all of these except password. A
        // missing service is sent as "", a missing division as null and a missing county as 0.
        registrationClient.register(
            firstName!!,
            surname!!,
            selectedCounty?.id?.asInt ?: 0,
            selectedUserType?.type?.asString ?: "",
            position!!,
            selectedDivision?.id?.asInt,
            password!!,
            firstName!!,
            email!!,
            mobile!!,
            isSelfEmployed.asInt(),
            employerName,
            businessNumber,
            if (mobileConsent) 1 else 0,
            if (newsletter) 1 else 0,
            countryCode ?: "",
            gender ?: "",
            dateOfBirth ?: ""
        ).enqueue(
            MyCallBackImpl(
                ::onRegistrationSuccess,
                ::onRegistrationFailure
            )
        )
    }

    private fun onRegistrationSuccess(response: Response<Registration>) {
        logEvent(AnalyticsEvent.RegisterSuccess)
        // A null body is posted as null.
        registrationLiveData.postValue(response.body())
    }

    fun setValues(id: Id) {
        userService.setUserId(id.asString)
        // Throws if email was never set.
        userService.setEmail(email!!)
    }

    private fun onRegistrationFailure(response: Response<Registration>) {
        logEvent(AnalyticsEvent.RegisterError)
        val registration = response.body()
        // Checked on the body, so it only fires when the failure response was still parsed into a
        // Registration.
        if (registration?.message == "Already Registered") {
            logEvent(AnalyticsEvent.RegisterAlreadyRegistered)
        }

        // A 200 here means a parsed reply that still counts as failed, so its message is kept. For
        // example, code 200 with "Already Registered" logs two events and posts ErrorData(200,
        // "Already Registered"), while code 500 posts ErrorData(500).
        val error = if (response.code() == 200) {
            ErrorData(response.code(), response.body()?.message)
        } else {
            ErrorData(response.code())
        }
        registrationErrorLiveData.postValue(error)
    }

    open fun selectService(userType: UserType?) {
        this.selectedUserType = userType
        // Divisions are filtered by the service's linkCode, so a division kept from an earlier
        // service could belong to a different one.
        this.selectedDivision = null
    }

    open fun selectDivision(trust: Trust?) {
        this.selectedDivision = trust
    }

    /**
     * This check and the two below test only for null, so an empty string counts as ready.
     */
    fun isCredentialsDataReady(): Boolean = email != null && password != null

    fun isNameFieldsReady(): Boolean = firstName != null && surname != null

    fun isUserInputFieldsReady(): Boolean =
        isNameFieldsReady() &&
                position != null &&
                gender != null &&
                dateOfBirth != null &&
                mobile != null

    fun completeCardPurchase() {
        isCardPurchaseComplete = true
    }

    fun showSubtitle(): Boolean {
        // With no service chosen the code becomes -1 and the result is false. With linkCode 2 the
        // result is true, and with 7 it is false.
        val linkCode = selectedUserType?.linkCode ?: -1
        return linkCode == POLICE_LINK_CODE || linkCode == NHS_LINK_CODE ||
                linkCode == AMBULANCE_LINK_CODE || linkCode == FIRE_LINK_CODE
    }


    fun getAvailableTrustsLiveData_2() {
        // Posts nothing if lookups have not loaded yet.
        lookupLiveData.value?.let {
            // Keeps only trusts whose linkCode equals the selected service's. With no service
            // chosen, an empty list is posted.
            availableTrustsLiveData.postValue(
                it.trust
                    .asSequence()
                    .filter { trust ->
                        selectedUserType?.let { userType ->
                            trust.linkCode == userType.linkCode
                        } ?: false
                    }
                    .map { trust ->
                        trust.deselectItem()
                        // deselectItem is called on each kept Trust before it is returned
                        // unchanged, so the objects in lookupLiveData are the ones affected.
                        trust
                    }
                    .toList()
            )
        }
    }

    companion object {
        /**
         * These four codes are the only ones for which showSubtitle returns true.
         */
        const val POLICE_LINK_CODE = 0
        const val NHS_LINK_CODE = 1
        const val AMBULANCE_LINK_CODE = 2
        const val FIRE_LINK_CODE = 3
    }
}
