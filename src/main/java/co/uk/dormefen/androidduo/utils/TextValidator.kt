package co.uk.dormefen.androidduo.utils

/**
 * Text based implementation of [Validator].
 */
interface TextValidator: Validator<String, Boolean> {
    /**
     * Fixes the Validator output to Boolean for String input.
     */
    override fun isValid(input: String): Boolean
}
