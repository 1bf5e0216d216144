/*
 * Checks a mutable text buffer and reports the outcome under its tag.
 */
package co.uk.dormefen.corekit

interface Validator {
    val tag: ValidatorTag
    fun validate(input: StringBuilder): ValidationResult
}
