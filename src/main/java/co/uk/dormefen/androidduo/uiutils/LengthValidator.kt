/*
 * Validates text length against a bound: trimmed input is compared by a supplied predicate, and
 * the companion builds exact, maximum and minimum checks.
 */
package co.uk.dormefen.androidduo.uiutils

class LengthValidator(
    val length: Int,
    val comparison: (Int, Int) -> Boolean
) : IValidator<Boolean> {

    override fun validate(input: String): Boolean {
        val trimmedInput = input.trim()

        // Whitespace-only input trims to empty and fails, so atMost(5) rejects "   ".
        return if (trimmedInput.isEmpty()) {
            false
        } else {
            comparison(trimmedInput.length, length)
        }
    }

    companion object {
        fun exactly(length: Int) = LengthValidator(length) { value, length ->
            value == length
        }

        fun atMost(length: Int) = LengthValidator(length) { value, length ->
            value <= length
        }

        fun atLeast(length: Int) = LengthValidator(length) { value, length ->
            value >= length
        }
    }
}
