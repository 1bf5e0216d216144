/*
 * Result of an update for one member and brand, where options defaults to an empty map.
 */
package co.uk.dormefen.networkv4.globaldatas.user.consents

import co.uk.dormefen.networkv4.utils.Id

data class MarketingConsentUpdateResponseData(
    val memberId: Id,
    val brand: String,
    val options: Map<String, String> = mapOf()
)
