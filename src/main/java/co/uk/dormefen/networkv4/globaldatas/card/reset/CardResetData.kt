package co.uk.dormefen.networkv4.globaldatas.card.reset

/**
 * @param action the action returned for the card reset
 */
data class CardResetData(
    val action: String,
)
