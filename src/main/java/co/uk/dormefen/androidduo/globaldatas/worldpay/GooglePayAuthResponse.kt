/*
 * AuthResponse that carries only the outcome and links, which Gson reads from "outcome" and
 * "_links".
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

import com.google.gson.annotations.SerializedName

data class GooglePayAuthResponse(
        @SerializedName("outcome") override val outcomeText : String,
        @SerializedName("_links")
        override val links: Map<String, Any>
) : AuthResponse
