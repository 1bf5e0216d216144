package co.uk.dormefen.onboarding.signup

/**
 * Every flag defaults to false, so a new state shows all rules as unmet.
 */
data class PasswordValidationState(
    val minLength: Boolean = false, // Minimum length check
    val hasNumber: Boolean = false, // Has number check
    val hasUppercase: Boolean = false, // Has uppercase check
    val hasLowercase: Boolean = false, // Has lowercase check
    val hasSpecialChars: Boolean = false, // Has special characters
    val hasRepeatedChars: Boolean = false, // Has repeated chars check
    val all: Boolean = false
) {
    companion object {
        /**
         * This equals PasswordValidationState(), since every default is already false.
         */
        fun default() = PasswordValidationState(false, false, false, false, false, false, false)
    }
}
