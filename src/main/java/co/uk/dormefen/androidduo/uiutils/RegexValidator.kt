/*
 * Checks text against a regex pattern picked per instance; whitespace-only input fails before any
 * regex is fetched. The companion keeps four shared instances.
 */
package co.uk.dormefen.androidduo.uiutils

import co.uk.dormefen.androidduo.services.IRegexProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RegexValidator(val value: IRegexProvider.RegexPattern) :
    IValidator<Boolean>, KoinComponent {
    private val regexProvider: IRegexProvider by inject()
    override fun validate(input: String): Boolean {
        val trimmedInput = input.trim()
        return when {
            (trimmedInput.isEmpty()) -> false
            else -> {
                // Koin resolves the provider lazily here on first use, and matches requires the
                // whole trimmed text to fit the pattern.
                val regex = regexProvider.getRegex(value)
                regex.matches(input.trim())
            }
        }
    }

    companion object {
        val position = RegexValidator(IRegexProvider.RegexPattern.Position)
        val email = RegexValidator(IRegexProvider.RegexPattern.Email)
        val postcode = RegexValidator(IRegexProvider.RegexPattern.Postcode)
        val name = RegexValidator(IRegexProvider.RegexPattern.Name)
    }

}
