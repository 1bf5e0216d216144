/*
 * Accepts text only if it parses to a float above zero.
 */
package co.uk.dormefen.androidduo.main.companyoffer

import co.uk.dormefen.androidduo.utils.TextValidator

object SumValidator : TextValidator {
    override fun isValid(text: String): Boolean = (text.toFloatOrNull() ?: 0f) > 0f
}
