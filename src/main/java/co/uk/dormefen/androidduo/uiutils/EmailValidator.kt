/*
 * Checks input against the Email pattern, creating a new RegexValidator on each call.
 */
package co.uk.dormefen.androidduo.uiutils

import co.uk.dormefen.androidduo.services.IRegexProvider

object EmailValidator: IValidator<Boolean> {
    override fun validate(input: String): Boolean =
        RegexValidator(IRegexProvider.RegexPattern.Email).validate(input)
}
