/*
 * Decides whether to prompt the user for a mobile number, validates what they type and saves it
 * through a profile update. fetchUserProfile and save enqueue network calls, and their callbacks
 * post a Success or Failure to completion. shouldCaptureMobileNumber and save later read that
 * value back. The prompt checks and the remind-later, don't-ask-again and last-seen actions read
 * and write one CaptureMobileNumberData record, each as a get followed by a set. UI code observes
 * validation and completion.
 */
package co.uk.dormefen.androidduo.main.mobilenumber.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.client.UserClient
import co.uk.dormefen.androidduo.globaldatas.mobilenumber.withDateLastSeen
import co.uk.dormefen.androidduo.globaldatas.mobilenumber.withDontAskAgain
import co.uk.dormefen.androidduo.globaldatas.mobilenumber.withNextAskAgainCount
import co.uk.dormefen.androidduo.globaldatas.user.profile.getGenderNonNull
import co.uk.dormefen.androidduo.repository.AppSetupRepository
import co.uk.dormefen.androidduo.repository.MutableRepository
import co.uk.dormefen.androidduo.uiutils.MobileNumberValidator
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.mobilenumber.CaptureMobileNumberData
import co.uk.dormefen.networkv4.globaldatas.user.profile.UserProfile
import co.uk.dormefen.networkv4.utils.Country
import co.uk.dormefen.networkv4.utils.Result
import co.uk.dormefen.networkv4.utils.Result.Failure
import co.uk.dormefen.networkv4.utils.Result.Success
import co.uk.dormefen.networkv4.utils.unwrapOrNull

import io.michaelrocks.libphonenumber.android.Phonenumber.PhoneNumber

import java.util.Date

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import retrofit2.Response

class CaptureMobileNumberViewModel : ViewModel(), KoinComponent {
    private val repository: MutableRepository<CaptureMobileNumberData> by inject()
    private val client: UserClient by inject()
    private val appSetupRepository: AppSetupRepository by inject()
    /**
     * Set only by a successful fetch, and used as the fallback profile in save.
     */
    private var userProfile: UserProfile? = null

    val validation = MutableLiveData<Result<PhoneNumber, Unit>>()
    /**
     * Holds the outcome of the latest fetch or update. Because callbacks use postValue, value can
     * briefly lag behind a response that has just arrived.
     */
    val completion = MutableLiveData<Result<UserProfileAction, UserProfileError>>()

    private fun onFetchUserProfileSuccess(response: Response<UserProfile>) {
        // A missing body is reported as Unknown rather than as a server message.
        val data = response.body() ?: return completion.postValue(Failure(UserProfileError.Unknown))

        if (data.success) {
            userProfile = data
            completion.postValue(
                Success(UserProfileAction.Fetched(data))
            )
        } else {
            completion.postValue(Failure(UserProfileError.Error(data.message)))
        }
    }

    private fun onFetchUserProfileFailure(response: Response<UserProfile>) {
        completion.postValue(Failure(UserProfileError.Unknown))
    }

    /**
     * The result arrives asynchronously through the two callbacks, never as a return value.
     */
    fun fetchUserProfile() {
        client
            .retrieveProfile()
            .enqueue(MyCallBackImpl(::onFetchUserProfileSuccess, ::onFetchUserProfileFailure))
    }

    fun shouldCaptureMobileNumber(
        dispatcher: CoroutineDispatcher = Dispatchers.Default,
        now: Date = Date()
    ): Boolean {
        // Blocks the calling thread until the repository reads finish on the given dispatcher. The
        // parameter lets callers supply their own dispatcher.
        return runBlocking(dispatcher) {
            // True when the latest fetch or update returned a profile with a non-null mobile, so
            // the prompt is skipped without touching either repository.
            val hasMobileNumberThisSession = completion.value
                ?.unwrapOrNull()
                ?.userProfile
                ?.value
                ?.mobile != null
            if (hasMobileNumberThisSession) {
                false
            } else if (appSetupRepository.get().hasMobile) {
                false
            } else {
                // A prompt needs all three conditions: the flag is not set, the expiry date is
                // near, and enough time has passed since last seen.
                val mobileNumberData = repository.get()
                // Whole days elapsed since the given date
                val isInExpiryThreshold =
                    (now.time - mobileNumberData.cardExpiryDate.time) / 86_400_000L in
                            EXPIRY_THRESHOLD_DAYS.toLong() until 1L
                // Despite the name, this is true once at least 7 whole days have passed since
                // dateLastSeen, so 6.9 days gives 6 and false.
                val hasSeenTheAppForLessThanAWeek =
                    (now.time - mobileNumberData.dateLastSeen.time) / 86_400_000L >= LAST_SEEN_THRESHOLD_DAYS
                // Expiry check, traced: an expiry 30 days ahead gives -30 and passes. Half a day
                // after expiry truncates to 0 and passes. 2 days after gives 2, and 181 days ahead
                // gives -181, and both fail.
                !mobileNumberData.dontAskAgain &&
                        isInExpiryThreshold &&
                        hasSeenTheAppForLessThanAWeek
            }
        }
    }

    fun shouldHideDontAskAgain(
        dispatcher: CoroutineDispatcher = Dispatchers.Default,
    ): Boolean {
        return runBlocking(dispatcher) {
            // True while the stored count is 0, 1 or 2, and false from 3 on.
            repository.get().askAgainCount < ASK_AGAIN_THRESHOLD
        }
    }

    fun incrementRemindMeLater(
        dispatcher: CoroutineDispatcher = Dispatchers.Default
    ) {
        runBlocking(dispatcher) {
            logEvent(AnalyticsEvent.MobileNumberAskAgainLater)
            // Each call logs the event, then reads and writes the record back. Two overlapping
            // calls could both read the same count.
            repository.set(repository.get().withNextAskAgainCount())
        }
    }

    fun dontAskAgain(
        dispatcher: CoroutineDispatcher = Dispatchers.Default
    ) {
        runBlocking(dispatcher) {
            logEvent(AnalyticsEvent.MobileNumberDontAskAgain)
            repository.set(repository.get().withDontAskAgain(true))
        }
    }

    /**
     * Stamps the current time rather than an injected one, unlike shouldCaptureMobileNumber.
     */
    fun updateLastSeen(dispatcher: CoroutineDispatcher = Dispatchers.Default) {
        runBlocking(dispatcher) {
            repository.set(repository.get().withDateLastSeen(Date()))
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun validatePhoneNumberImmediate(
        mobileNumber: String?,
        country: Country
    ): Result<PhoneNumber, Unit> {
        // The country argument is ignored. A null number fails without calling the validator.
        return mobileNumber?.let { MobileNumberValidator.validate(it) }
            ?: Result.unitFailure
    }

    @Suppress("unused")
    fun validatePhoneNumber(mobileNumber: String?, country: Country) {
        validation.postValue(validatePhoneNumberImmediate(mobileNumber, country))
    }

    private fun onUpdateMobileNumberSuccess(response: Response<UserProfile>) {
        // Same handling as the fetch callback, except a success is tagged Updated and the cached
        // userProfile is left unchanged.
        val data = response.body() ?: return completion.postValue(Failure(UserProfileError.Unknown))

        if (data.success) {
            completion.postValue(
                Success(UserProfileAction.Updated(data))
            )
        } else {
            completion.postValue(Failure(UserProfileError.Error(data.message)))
        }
    }

    private fun onUpdateMobileNumberFailure(response: Response<UserProfile>) {
        // Uses the body's message when a failed call still carries one, and Unknown otherwise.
        val data = response.body() ?: return completion.postValue(Failure(UserProfileError.Unknown))
        completion.postValue(Failure(UserProfileError.Error(data.message)))
    }

    /**
     * Takes an already validated number, for example one returned by validatePhoneNumberImmediate.
     */
    fun save(phoneNumber: PhoneNumber) {
        // Prefer the profile from the latest completion, fall back to the fetched one,
        // and do nothing if neither is available
        val userData = completion.value
            ?.unwrapOrNull()
            ?.userProfile
            ?.value
            ?: userProfile?.value
            ?: return
        // Prefixes the national number with a leading zero, so 7123456789 becomes 07123456789.
        val mobileNumber = "0${phoneNumber.nationalNumber}"
        client.updateProfile(
            userData.dob.orEmpty(),
            userData.getGenderNonNull(),
            mobileNumber
        ).enqueue(MyCallBackImpl(::onUpdateMobileNumberSuccess, ::onUpdateMobileNumberFailure))
    }

    /**
     * Both variants expose the profile, so readers of completion can take it without checking
     * which call produced it.
     */
    sealed interface UserProfileAction {
        val userProfile: UserProfile

        data class Fetched(override val userProfile: UserProfile) : UserProfileAction
        data class Updated(override val userProfile: UserProfile) : UserProfileAction
    }

    sealed interface UserProfileError {
        object Unknown : UserProfileError
        data class Error(val message: String) : UserProfileError
    }

    private companion object {
        /**
         * Negative because it is the lower bound of whole days since expiry, which means up to 180
         * days before the expiry date.
         */
        private const val EXPIRY_THRESHOLD_DAYS = -180
        private const val LAST_SEEN_THRESHOLD_DAYS = 7
        private const val ASK_AGAIN_THRESHOLD = 3
    }
}
