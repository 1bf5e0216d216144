/*
 * Wraps the profile payload, which Gson reads from the JSON "data" key, together with the response
 * message and success flag as a GlobalData.
 */
package co.uk.dormefen.networkv4.globaldatas.user.profile

import co.uk.dormefen.networkv4.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class UserProfile(
        @SerializedName("data")
        override val value: UserProfileData,
        override val message: String,
        override val success: Boolean
) : GlobalData<UserProfileData>
