/*
 * Outcome of one validation, plus lookup of a nested result by tag.
 */
package co.uk.dormefen.corekit

interface ValidationResult {
    val isValid: Boolean
    val tag: ValidatorTag
    fun getResultOrNull(tag: ValidatorTag): ValidationResult?
}
