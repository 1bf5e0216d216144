/*
 * Accepts a name only when it is non-blank, is not just a courtesy title and matches the Name
 * regex pattern.
 */
package co.uk.dormefen.androidduo.uiutils

import co.uk.dormefen.androidduo.services.IRegexProvider

object NameValidator : IValidator<Boolean> {
    private val TITLES_VALUES: List<String> = listOf("Mr", "Mrs", "Ms", "Miss")

    override fun validate(input: String): Boolean {
        val value = input.trim()

        if (value.isEmpty()) {
            return false
        }

        if (nameContainsTitleOnly(value)) {
            return false
        }

        return RegexValidator(IRegexProvider.RegexPattern.Name).validate(value)
    }

    private fun nameContainsTitleOnly(name: String): Boolean {
        // Whole-string, case-insensitive match, so "mrs" is rejected while "Mrs Smith" goes on to
        // the regex check.
        return TITLES_VALUES.any { it.equals(name.trimEnd(), ignoreCase = true) }
    }
}
