/*
 * A notice as two strings, bold and plain text, held in MarketingConsentScreenData.
 */
package co.uk.dormefen.networkv4.globaldatas.user.consents

import java.io.Serializable

data class MarketingConsentNotice(
    val bold: String,
    val text: String
) : Serializable
