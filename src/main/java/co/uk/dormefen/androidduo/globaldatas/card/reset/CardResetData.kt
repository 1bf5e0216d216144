/*
 * Payload of the reset response, carrying the action as plain text.
 */
package co.uk.dormefen.androidduo.globaldatas.card.reset

data class CardResetData (
    val action: String
)
