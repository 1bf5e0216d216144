package co.uk.dormefen.androidduo.cardpurchase.payment.validation

/**
 * The card numbers accepted for one Major Industry Identifier (the first digit of a card number):
 * the lengths such a number may have, and the message shown when a number has another length.
 * CardNumberValidator checks a number against these.
 */
internal data class MajorIndustryIdentifier(
    val acceptedLengths: List<Int>,
    val incorrectLengthMessage: String,
)
