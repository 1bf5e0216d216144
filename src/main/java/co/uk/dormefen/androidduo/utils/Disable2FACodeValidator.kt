/*
 * Accepts only input made wholly of ASCII letters and digits, at least one character.
 */
package co.uk.dormefen.androidduo.utils

internal object Disable2FACodeValidator: TextValidator {
    private val regex = "[0-9a-zA-Z]+".toRegex()

    override fun isValid(input: String): Boolean {
        return regex.matches(input)
    }
}
