/*
 * Checks a password against a fixed set of rules and publishes the result of each rule as Compose
 * state. Each call to validatePassword builds a new validator chain and runs it over the input. It
 * then maps each tagged sub-result into a PasswordValidationState that the UI observes.
 * specialCharRegex is read when the chain is built, so a change to it takes effect from the next
 * call.
 */
package co.uk.dormefen.onboarding.signup.viewmodel

import android.text.Editable

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import co.uk.dormefen.corekit.ValidationResult
import co.uk.dormefen.corekit.ValidatorTags
import co.uk.dormefen.corekit.Validators
import co.uk.dormefen.onboarding.signup.PasswordValidationState

private const val MIN_LENGTH = 10
private const val MAX_LENGTH = 100
private const val DEFAULT_SPECIAL_CHARS = "~#@\$%&!*_?^-"

class PasswordPolicyViewModel : ViewModel() {
    /**
     * This is a getter rather than a stored value, so the chain is rebuilt on every access and
     * picks up the current specialCharRegex.
     */
    private val passwordValidators
        get() = Validators.all(
            Validators.hasUpperCase(),
            Validators.hasLowerCase(),
            Validators.hasDigit(),
            Validators.hasRepeatedChars(),
            Validators.hasSpecialChars(specialCharRegex),
            Validators.hasMinLength(MIN_LENGTH),
            Validators.hasMaxLength(MAX_LENGTH),
        ).let(Validators::destroy)

    val passwordValidationState = mutableStateOf(PasswordValidationState.default())
    var specialCharRegex = DEFAULT_SPECIAL_CHARS

    fun validatePassword(input: Editable) {
        val validationResult = passwordValidators.validate(StringBuilder(input.toString()))

        // Max length gets no flag of its own here; only all reflects the whole validation
        // result.
        passwordValidationState.value = PasswordValidationState(
            minLength = validationResult.checkTag(ValidatorTags.HasMinLength),
            hasNumber = validationResult.checkTag(ValidatorTags.HasDigit),
            hasUppercase = validationResult.checkTag(ValidatorTags.HasUpperCase),
            hasLowercase = validationResult.checkTag(ValidatorTags.HasLowerCase),
            hasSpecialChars = validationResult.checkTag(ValidatorTags.HasSpecialChars),
            hasRepeatedChars = validationResult.checkTag(ValidatorTags.HasRepeatedChars),
            all = validationResult.isValid,
        )
    }

    /**
     * A tag with no recorded result counts as failed, so a rule that is absent from the result
     * shows as unmet instead of throwing.
     */
    private fun ValidationResult.checkTag(tag: ValidatorTags): Boolean {
        return getResultOrNull(tag)?.isValid ?: false
    }
}
