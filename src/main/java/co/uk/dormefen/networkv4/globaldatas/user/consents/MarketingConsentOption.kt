/*
 * Models one consent option parsed by Gson and turns a chosen on/off state into form fields for
 * posting back to the server.
 */
package co.uk.dormefen.networkv4.globaldatas.user.consents

import co.uk.dormefen.networkv4.utils.stringValue
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MarketingConsentOption(
    val alias: String,
    val displayName: String,
    val brand: String,
    val description: String,
    val optionId: String,
    val type: String?,
    @SerializedName("status")
    private val statusInt: Int = 0
) : Serializable {
    /**
     * Any status value other than 1 reads as off.
     */
    fun getStatus(): Boolean {
        return statusInt == 1
    }

    override fun equals(other: Any?): Boolean {
        if (other !is MarketingConsentOption) return false
        // Only optionId counts, and hashCode matches, so options that differ in other fields still
        // collide in sets and maps.
        return optionId == other.optionId
    }

    override fun hashCode(): Int {
        return optionId.hashCode()
    }

    // This is for when we post updated values to the server
    fun toPostBodyValue(index: Int, onOff: Boolean): Map<String, String> {
        // The index keeps keys distinct when several options share one body, for example
        // options[0][optionId] and options[0][status].
        return mapOf(
            "options[$index][optionId]" to optionId,
            "options[$index][status]" to onOff.stringValue()
        )
    }
}
