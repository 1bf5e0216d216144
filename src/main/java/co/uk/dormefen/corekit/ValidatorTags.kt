/*
 * Fixed tags for the built-in checks, plus markers for inverted and combined checks.
 */
package co.uk.dormefen.corekit

enum class ValidatorTags : ValidatorTag {
    HasUpperCase,
    HasLowerCase,
    HasRepeatedChars,
    HasSpecialChars,
    HasDigit,
    HasMinLength,
    HasMaxLength,
    HasExactLength,
    Reject,
    Inverse,
    Composite
}
