/*
 * Pairs an expiry stage with optional banner text, which defaults to null.
 */
package co.uk.dormefen.androidduo.services.renewalalert

import co.uk.dormefen.networkv4.globaldatas.IntentParcelable

data class CardExpiryBannerInformation(
    val terms: CardExpiryTerms,
    val textInformation: BannerTextInformation? = null,
) : IntentParcelable
