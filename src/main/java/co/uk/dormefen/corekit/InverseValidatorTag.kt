/*
 * Names an inverted check by prefixing the wrapped tag's name with '!'.
 */
package co.uk.dormefen.corekit

data class InverseValidatorTag(val tag: ValidatorTag) : ValidatorTag {
    override val name: String = "!${tag.name}"
}
