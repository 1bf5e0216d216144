/*
 * Holds a Gson-parsed card authorization reply: outcome text, the "_links" map, issuer, and
 * optional description and code.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

import com.google.gson.annotations.SerializedName

data class CardAuthResponse(
	@SerializedName("outcome") override val outcomeText: String,
	@SerializedName("_links")
	override val links: Map<String, Any>,
	val issuer: Issuer,
	val description: String? = null,
	val code: String? = null,
) : AuthResponse
