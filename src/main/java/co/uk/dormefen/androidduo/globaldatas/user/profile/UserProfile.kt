/*
 * Gson envelope for profile details: the JSON "data" field becomes value, beside message and
 * success from GlobalData.
 */
package co.uk.dormefen.androidduo.globaldatas.user.profile

import co.uk.dormefen.androidduo.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class UserProfile(
  @SerializedName("data")
  override val value: UserProfileData,
  override val message: String,
  override val success: Boolean,
) : GlobalData<UserProfileData>
