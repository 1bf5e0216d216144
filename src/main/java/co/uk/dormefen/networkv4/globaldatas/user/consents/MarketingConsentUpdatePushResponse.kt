/*
 * A minimal reply to a consent update post, holding only the success flag.
 */
package co.uk.dormefen.networkv4.globaldatas.user.consents

import java.io.Serializable

data class MarketingConsentUpdatePushResponse(
    val success: Boolean
) : Serializable
