/*
 * Checks a card number with the Luhn checksum after stripping whitespace, so spaced digit groups
 * are accepted.
 */
package co.uk.dormefen.androidduo.cardpurchase.payment.validation

import co.uk.dormefen.androidduo.utils.TextValidator

object LuhnValidator : TextValidator {
    override fun isValid(input: String): Boolean {
        val cardNumber = input.filterNot { (it.isWhitespace()) }
        val numericString = cardNumber.filter { it.isDigit() }
        val nonNumericString = cardNumber.filterNot { it.isDigit() }

        // Any remaining non-digit, such as a dash, rejects the input.
        if (numericString.length <= 1 || nonNumericString.isNotEmpty()) {
            return false
        }

        // Every second digit from the right is doubled; "% 9" folds the product to its digit sum
        val checkSum = numericString.map { it - '0' }.reversed().mapIndexed { idx, digit ->
            if ((idx % 2 == 1) && digit < 9) {
                (digit * 2) % 9
            } else {
                // A doubled 9 stays 9, because 18 folds to 9 while 18 % 9 gives 0.
                digit
            }
        }.sum()

        // For "18", the reversed digits are 8,1; the 1 doubles to 2, the sum is 10, so it passes.
        return (checkSum % 10) == 0
    }
}
