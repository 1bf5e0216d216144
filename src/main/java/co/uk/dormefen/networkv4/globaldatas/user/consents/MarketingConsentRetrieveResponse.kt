/*
 * Wraps a consent fetch reply: the JSON "data" array fills the GlobalData value list, and screen
 * carries the texts for presenting those options.
 */
package co.uk.dormefen.networkv4.globaldatas.user.consents

import co.uk.dormefen.networkv4.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MarketingConsentRetrieveResponse(
    override val success: Boolean,
    override val message: String = "",
    @SerializedName("data")
    override val value: List<MarketingConsentOption>,
    val screen: MarketingConsentScreenData
) : GlobalData<List<MarketingConsentOption>>, Serializable
