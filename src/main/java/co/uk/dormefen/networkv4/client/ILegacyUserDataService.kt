/*
 * Describes a callback-based service that updates the profile's date of birth, gender and mobile
 * number.
 */
package co.uk.dormefen.networkv4.client

import co.uk.dormefen.networkv4.globaldatas.user.profile.UserProfile
import co.uk.dormefen.networkv4.globaldatas.user.profile.UserProfileData
import retrofit2.Response

interface ILegacyUserDataService {
    data class Data(val dob: String?, val gender: String?, val mobile: String?) {
        /**
         * Passes the three nullable fields positionally to UserProfileData, so their order must
         * match that constructor.
         */
        fun toUserProfileData() = UserProfileData(dob, gender, mobile)
    }

    fun updateProfile(data: Data, onSuccess: ((UserProfileData) -> Unit), onError: (Response<UserProfile>) -> Unit)
}
