/*
 * Card prefix plus two flags, all required and none nullable.
 */
package co.uk.dormefen.androidduo.entities

class CardEntity(
    val cardPrefix: String,
    val icard: Boolean,
    val pCard: Boolean
)
