/*
 * Checks text against a postcode-shaped pattern after removing spaces; letters match in either
 * case.
 */
package co.uk.dormefen.androidduo.utils

object PostcodeValidator : TextValidator {
    private val regex = Regex("^([A-Za-z]{1,4}([A-Za-z0-9]{1,2})?\\s*-?[0-9]+[A-Za-z0-9]{1,4})$")

    override fun isValid(input: String): Boolean {
        return regex.matches(input.trim().replace(" ", ""))
    }
}
