/*
 * Message totals, including separate priority and non-priority counts.
 */
package co.uk.dormefen.androidduo.globaldatas.message.count

import com.google.gson.annotations.SerializedName

data class MessageCountData(
  val count: Int,
  @SerializedName("nonpriority")
  val nonPriority: Int,
  val priority: Int
) {

  companion object {

    /**
     * A single shared instance with all three counts at zero.
     */
    val default = MessageCountData(0, 0, 0)
  }
}
