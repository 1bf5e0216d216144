/*
 * Payload of the card request response, carrying a single Id.
 */
package co.uk.dormefen.androidduo.globaldatas.card.request

import co.uk.dormefen.androidduo.utils.Id

data class CardRequestData (
    val id: Id
)
