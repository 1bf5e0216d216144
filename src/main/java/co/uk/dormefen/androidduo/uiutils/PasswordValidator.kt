/*
 * Validates a password by joining LengthValidator.atLeast(7) and atMost(100) with plus.
 */
package co.uk.dormefen.androidduo.uiutils

object PasswordValidator : IValidator<Boolean> {
    override fun validate(input: String) =
        LengthValidator.atLeast(7).plus(LengthValidator.atMost(100))
            .validate(input)
}
