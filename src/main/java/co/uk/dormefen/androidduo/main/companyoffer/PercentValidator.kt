/*
 * Accepts text as a percentage only when it parses to a float above 0 and at most 100.
 */
package co.uk.dormefen.androidduo.main.companyoffer

import co.uk.dormefen.androidduo.utils.TextValidator

private object PercentValidator : TextValidator {
    override fun isValid(text: String): Boolean {
        // For example, "0" and "abc" fail, while "100" passes.
        return text.toFloatOrNull()?.let { percent ->
            percent > 0F && percent <= 100F
        } ?: false
    }
}
