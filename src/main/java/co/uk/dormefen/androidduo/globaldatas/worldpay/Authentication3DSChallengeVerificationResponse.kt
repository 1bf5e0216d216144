/*
 * Response to a 3DS challenge verification; Gson maps the JSON keys outcome and _links onto the
 * AuthResponse properties, and authentication may be null.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

import com.google.gson.annotations.SerializedName

data class Authentication3DSChallengeVerificationResponse(
    @SerializedName("outcome")
    override val outcomeText: String,
    @SerializedName("_links")
    override val links: Map<String, Any>,
    val transactionReference: String,
    val authentication: Authentication3DS?
) : AuthResponse
