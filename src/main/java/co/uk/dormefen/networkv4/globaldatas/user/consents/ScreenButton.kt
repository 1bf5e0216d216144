/*
 * Two button strings, primary and secondary, carried in MarketingConsentScreenData.
 */
package co.uk.dormefen.networkv4.globaldatas.user.consents

import java.io.Serializable

data class ScreenButton(
    val primary: String,
    val secondary: String
) : Serializable
