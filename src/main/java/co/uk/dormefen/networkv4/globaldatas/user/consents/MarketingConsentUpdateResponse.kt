/*
 * An update reply in the GlobalData shape, with the JSON "data" object mapped into value; unlike
 * the retrieve reply, message has no default.
 */
package co.uk.dormefen.networkv4.globaldatas.user.consents

import co.uk.dormefen.networkv4.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class MarketingConsentUpdateResponse(
    override val success: Boolean,
    override val message: String,
    @SerializedName("data")
    override val value: MarketingConsentUpdateResponseData
) : GlobalData<MarketingConsentUpdateResponseData>
