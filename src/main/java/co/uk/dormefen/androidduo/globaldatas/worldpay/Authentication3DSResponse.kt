/*
 * Holds a Gson-parsed 3DS authentication reply: outcome text, the "_links" map, authentication
 * details and an optional challenge.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

import com.google.gson.annotations.SerializedName

data class Authentication3DSResponse(
	@SerializedName("outcome") override val outcomeText: String,
	@SerializedName("_links")
	override val links: Map<String, Any>,
	val authentication: Authentication3DS,
	val challenge: Authentication3DSChallengeResponse?,
) : AuthResponse
