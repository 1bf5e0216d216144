/*
 * Builds a default CardDetailsEntity whose id comes from the two-argument Id constructor.
 */
package co.uk.dormefen.androidduo.entities

import co.uk.dormefen.networkv4.utils.Id

fun defaultCardEntity() = CardDetailsEntity(cardId = Id(0, ""))
