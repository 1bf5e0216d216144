/*
 * Message totals parsed by Gson, with the JSON key "nonpriority" read into nonPriority.
 */
package co.uk.dormefen.networkv4.globaldatas.message.count

import com.google.gson.annotations.SerializedName

data class MessageCountData(
        val count: Int,
        @SerializedName("nonpriority")
        val nonPriority: Int,
        val priority: Int
) {
    companion object {
        /**
         * Shared instance with every count set to zero.
         */
        val default = MessageCountData(0, 0, 0)
    }
}
