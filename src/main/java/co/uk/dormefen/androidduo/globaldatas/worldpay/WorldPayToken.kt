/*
 * Holds token details, with a required card instrument, an optional token instrument and an
 * optional scheme reference; "_links" feeds the link lookups.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

import com.google.gson.annotations.SerializedName

data class WorldPayToken(
    val tokenId: String,
    val description: String,
    val tokenExpiryDateTime: String,
    val schemeTransactionReference: String?,
    val tokenPaymentInstrument: TokenPaymentInstrument?,
    val paymentInstrument: CardInstrument,
    @SerializedName("_links")
    override val links: Map<String, Any>,
) : WorldPayLinksAware
