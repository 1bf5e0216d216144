/*
 * Implements ILegacyUserDataService by sending date of birth, gender and mobile through the
 * injected UserClient and reporting the outcome to the caller's callbacks. Koin supplies both
 * dependencies lazily, on first access.
 */
package co.uk.dormefen.androidduo.client

import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.user.profile.UserProfile
import co.uk.dormefen.networkv4.client.ILegacyUserDataService
import co.uk.dormefen.networkv4.globaldatas.user.profile.UserProfileData

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import retrofit2.Response

/**
 * class UserProfileService() : implements ILegacyUserDataService, updating the user profile through UserClient.
 */
class UserProfileService : ILegacyUserDataService, KoinComponent {

    private val phoneNumberUtil by inject<PhoneNumberUtil>()

    private val client by inject<UserClient>()

    /**
     * Builds the success callback: the server's profile value is used when present, and a null
     * body or null value falls back to the submitted data, so onSuccess still receives a profile.
     */
    private fun handleResponse(
        data: ILegacyUserDataService.Data,
        completion: (UserProfileData) -> Unit
    ): (Response<UserProfile>) -> Unit = { response ->
        completion.invoke(response.body()?.value ?: data.toUserProfileData())
    }

    override fun updateProfile(
        data: ILegacyUserDataService.Data,
        onSuccess: (UserProfileData) -> Unit,
        onError: (Response<UserProfile>) -> Unit
    ) {
        // Missing fields get placeholder values so that all three request parameters are non-null.
        val dob = data.dob ?: "0000-00-00"
        val gender = data.gender ?: "p"
        val mobile = data.mobile ?: ""

        client.updateProfile(dob, gender, mobile)
            .enqueue(
                MyCallBackImpl(
                    handleResponse(data, onSuccess),
                    onError
                )
            )
    }
}
