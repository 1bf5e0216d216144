/*
 * Accepts any non-empty input, so a whitespace-only string also passes.
 */
package co.uk.dormefen.androidduo.uiutils

object InputBlankOnlyValidator: IValidator<Boolean> {
    override fun validate(input: String): Boolean = input.isNotEmpty()
}
