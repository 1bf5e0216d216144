/*
 * Builds validation results. A single result answers a lookup only for its own tag. A combined
 * result is valid only when both sides are, and carries the Composite tag. It answers a lookup by
 * searching its left side before its right, so with duplicate tags the left one wins.
 */
package co.uk.dormefen.corekit

import co.uk.dormefen.corekit.ValidatorTags.Composite

object ValidationResults {
    fun result(tag: ValidatorTag, isValid: Boolean): ValidationResult =
        object : ValidationResult {
            override val isValid: Boolean = isValid
            override val tag: ValidatorTag = tag
            override fun getResultOrNull(tag: ValidatorTag): ValidationResult? = if (this.tag == tag) this else null
        }

    fun results(left: ValidationResult, right: ValidationResult): ValidationResult =
        object : ValidationResult {
            override val isValid: Boolean get() = left.isValid && right.isValid
            override val tag: ValidatorTag = Composite
            override fun getResultOrNull(tag: ValidatorTag): ValidationResult? = left.getResultOrNull(tag) ?: right.getResultOrNull(tag)
        }
}
