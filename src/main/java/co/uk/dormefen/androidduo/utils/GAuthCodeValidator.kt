/*
 * Accepts exactly six ASCII digits, since matches requires the whole input to fit the pattern.
 */
package co.uk.dormefen.androidduo.utils

internal object GAuthCodeValidator: TextValidator {
    private val regex = "(\\d{6})".toRegex()

    override fun isValid(input: String): Boolean {
        return regex.matches(input)
    }
}
