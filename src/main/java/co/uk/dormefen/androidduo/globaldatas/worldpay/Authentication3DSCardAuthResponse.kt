/*
 * Parses a 3DS card authorisation reply with Gson: JSON "outcome" fills outcomeText, which
 * AuthResponse turns into an Outcome, and "_links" fills links, next to risk factors, exemption
 * and issuer.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

import com.google.gson.annotations.SerializedName

data class Authentication3DSCardAuthResponse(
    @SerializedName("outcome") override val outcomeText: String,
    @SerializedName("_links") override val links: Map<String, Any>,
    val riskFactors: List<RiskFactor>,
    val exemption: Authentication3DSExemption,
    val issuer: Issuer,
) : AuthResponse
