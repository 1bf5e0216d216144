/*
 * Supplies regexes for postcode, email, position, name and offer value, picked by enum through
 * getRegex; an implementer can override one property to change one pattern.
 */
package co.uk.dormefen.androidduo.services

private const val POSTCODE_REGEX = "^([A-Za-z]{1,4}([A-Za-z0-9]{1,2})?\\s*-?[0-9]+[A-Za-z0-9]{1,4})$"

private const val EMAIL_REGEX = ".+@[a-zA-Z0-9\\-]+(?:\\.[a-zA-Z0-9\\-]+)+"

private const val POSITION_REGEX = "^[\\d\\p{L}'\\-/\\\\ ]{3,}$"

private const val NAME_REGEX = "^[\\p{L}'\\- ]{2,50}$"

/**
 * Unanchored, so find locates a percentage such as "20%" inside longer text.
 */
private const val OFFER_VALUE_REGEX = "([0-9]+%)"

interface IRegexProvider {
    enum class RegexPattern {
        Postcode,
        Email,
        Position,
        Name,
        OfferValue
    }

    fun getRegex(pattern: RegexPattern): Regex =
        when (pattern) {
            RegexPattern.Postcode -> postcodeRegex
            RegexPattern.Email -> emailRegex
            RegexPattern.Position -> positionRegex
            RegexPattern.Name -> nameRegex
            RegexPattern.OfferValue -> offerValueRegex
        }

    /**
     * Each access compiles a new Regex from the constant, so callers that match often may keep the
     * result.
     */
    val postcodeRegex: Regex
        get() = POSTCODE_REGEX.toRegex()

    val emailRegex: Regex
        get() = EMAIL_REGEX.toRegex()

    val positionRegex: Regex
        get() = POSITION_REGEX.toRegex()

    val nameRegex: Regex
        get() = NAME_REGEX.toRegex()

    val offerValueRegex: Regex
        get() = OFFER_VALUE_REGEX.toRegex()
}
