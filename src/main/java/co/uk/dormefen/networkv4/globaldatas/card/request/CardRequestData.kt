package co.uk.dormefen.networkv4.globaldatas.card.request

import co.uk.dormefen.networkv4.utils.Id

/**
 * @param id the [Id] returned for the card request
 */
data class CardRequestData(
    val id: Id,
)
