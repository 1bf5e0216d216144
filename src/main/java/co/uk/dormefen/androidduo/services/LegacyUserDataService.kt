/*
 * Sends a user's date of birth, gender and mobile number through the injected UserClient, then
 * reports the resulting profile to the caller. updateProfile enqueues the request, and
 * handleResponse turns a successful response into a UserProfileData.
 */
package co.uk.dormefen.androidduo.services

import co.uk.dormefen.androidduo.client.UserClient
import co.uk.dormefen.networkv4.client.ILegacyUserDataService
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.user.profile.UserProfile
import co.uk.dormefen.networkv4.globaldatas.user.profile.UserProfileData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Response

/**
 * Should be used to update a user's profile information.
 */
class LegacyUserDataService : ILegacyUserDataService, KoinComponent {
    private val client: UserClient by inject()

    /**
     * Builds the success callback. If the response has no body, or the body has no value,
     * onSuccess still gets a profile, built from the submitted data.
     */
    private fun handleResponse(data: ILegacyUserDataService.Data, completion: (UserProfileData) -> Unit): (Response<UserProfile>) -> Unit = {
        val response = it.body()
        completion(response?.value ?: data.toUserProfileData())
    }

    override fun updateProfile(
        data: ILegacyUserDataService.Data,
        onSuccess: (UserProfileData) -> Unit,
        onError: (Response<UserProfile>) -> Unit
    ) {
        // Null fields are sent as fixed default values rather than left out. Error responses go
        // unchanged to onError.
        client.updateProfile(
            dob = data.dob ?: "0000-00-00",
            gender = data.gender ?: "p",
            mobile = data.mobile ?: ""
        ).enqueue(
            MyCallBackImpl(
                onSuccess = handleResponse(data, onSuccess),
                onError = onError
            )
        )
    }
}
