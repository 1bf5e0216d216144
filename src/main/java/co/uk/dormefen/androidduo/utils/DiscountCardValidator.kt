package co.uk.dormefen.androidduo.utils

import kotlin.text.Regex

object DiscountCardValidator : TextValidator {

    // Accepts 10000000000 or any number of 1 to 10 digits
    private val regex = Regex(pattern = "^(10000000000|[0-9]{1,10})$")

    override fun isValid(input: String): Boolean {
        return regex.matches(input)
    }
}
