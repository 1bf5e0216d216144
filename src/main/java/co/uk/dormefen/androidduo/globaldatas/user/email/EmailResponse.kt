/*
 * Gson envelope for email details: the JSON "data" field fills value, beside the shared message
 * and success flags.
 */
package co.uk.dormefen.androidduo.globaldatas.user.email

import co.uk.dormefen.androidduo.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class EmailResponse(
  @SerializedName("data")
  override val value: EmailResponseData,
  override val message: String,
  override val success: Boolean,
) : GlobalData<EmailResponseData>
