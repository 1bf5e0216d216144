/*
 * Holds a verification result read with Gson, where the JSON "outcome" and "_links" fields fill
 * the outcomeText and links that AuthResponse declares.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

import com.google.gson.annotations.SerializedName

data class Verification(
    @SerializedName("outcome") override val outcomeText: String,
    @SerializedName("_links")
    override val links: Map<String, Any>,
    val schemeTransactionReference: String?,
    val checkedAt: String,
    val riskFactors: List<RiskFactor>,
    val paymentInstrument: CardInstrument,
    val token: WorldPayToken
) : AuthResponse
