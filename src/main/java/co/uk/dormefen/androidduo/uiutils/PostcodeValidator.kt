/*
 * Removes all spaces, inner ones included, then matches the result against the Postcode regex
 * pattern.
 */
package co.uk.dormefen.androidduo.uiutils

import co.uk.dormefen.androidduo.services.IRegexProvider

object PostcodeValidator : IValidator<Boolean> {
    override fun validate(input: String): Boolean {
        val value = input.trim().replace(" ", "")

        return RegexValidator(IRegexProvider.RegexPattern.Postcode).validate(value)
    }
}
