/*
 * Gson model of a message-count response that exposes the JSON "data" object as the GlobalData
 * value.
 */
package co.uk.dormefen.androidduo.globaldatas.message.count

import co.uk.dormefen.androidduo.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class MessageCount(
  @SerializedName("data")
  override val value: MessageCountData,
  override val message: String,
  override val success: Boolean
) : GlobalData<MessageCountData>
