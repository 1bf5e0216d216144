/*
 * Holds one card's details; every property has a default, so calling the constructor with no
 * arguments gives an Id(0) card with an empty prefix and both flags off.
 */
package co.uk.dormefen.androidduo.entities

import co.uk.dormefen.networkv4.utils.DateReadable
import co.uk.dormefen.networkv4.utils.DateTime
import co.uk.dormefen.networkv4.utils.Id

class CardDetailsEntity(
    val cardId: Id = Id(0),
    val cardPrefix: String = "",
    val iCard: Boolean = false,
    val pCard: Boolean = false,
    val expires: DateReadable? = null,
    val expiresIso: DateTime? = null,
    val cardAction: String? = null,
    val cardStatus: Int? = null,
    val datePosted: DateTime? = null
)
