/*
 * Gson envelope for marketing settings: the JSON "data" field becomes value, with message and
 * success from GlobalData.
 */
package co.uk.dormefen.androidduo.globaldatas.user.marketing

import co.uk.dormefen.androidduo.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class UserMarketing(
  @SerializedName("data")
  override val value: UserMarketingData,
  override val message: String,
  override val success: Boolean
) : GlobalData<UserMarketingData>
