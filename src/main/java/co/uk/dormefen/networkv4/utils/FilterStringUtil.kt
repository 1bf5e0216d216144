package co.uk.dormefen.networkv4.utils

/**
 * Define a pair of String to String objects that contain a regular expression and the String to
 * replace any substrings within the original String that match the regex.
 */
private val FILTERABLE_ENCODED: List<Pair<String, String>> = listOf(
    "\\\\n " to "\n",
    "\\r\\n" to "\n\n",
    "\\n\\r" to "\n\n",
    "  " to " ",
    "&amp;" to "&",
    "&pound;" to "\u00a3",
    "&nbsp;" to " ",
    "&ndash;" to "\u2013",
    "&bull;" to "\u2022",
    "&ldquo;" to "\u201c",
    "&rdquo;" to "\u201d",
    "&lsquo;" to "\u2018",
    "&rsquo;" to "\u2019",
    "&reg;" to "\u00ae",
    "&middot;" to "\u00b7",
    "&copy;" to "\u00a9",
    "&trade;" to "\u2122",
    "&dagger;" to "\u2021",
    "&eacute;" to "\u00e9",
    "&quot;" to "\"",
    "\\\\'" to "'",
    "&#39;" to "'",
    "No. 1" to "No.1",
    "\\.\\.\\." to "\u2026",
    "\\n(\\s{1,10})\n" to "\n\n",
    "\\n\\n\\n" to "\n\n",
    "\\n$" to "",
    "\u00c2\u00a3" to "\u00a3",
    "&acirc;&euro;\u2122" to "'"
)

/**
 * Define a pair of String to String objects that contain a literal String to find, and the String
 * to replace any substrings within the original String that match the literal.
 */
private val FILTERABLE_LITERALS: List<Pair<String, String>> = listOf(
    "\u00e2\u0080\u0099" to "'",
    "\u00c3\u00a9" to "\u00e9"
)

/**
 * Define a pair of String to String objects that contain a regular expression and the String to
 * replace any substrings within the original String that match the regex.
 */
private val FILTERABLE_HTML: List<Pair<String, String>> = listOf(
    "\\\\n " to "<br>",
    "\\r\\n" to "<br><br>",
    "\\n\\r" to "<br><br>",
    "  " to " ",
    "\\n(\\s{1,10})\n" to "<br><br>",
    "\\n\\n\\n" to "<br><br>",
    "\\n$" to ""
)

/**
 * Applies a set of predefined filters to the given [String].
 * Certain character sequences will be replaced with others based on the predefined filters.
 *
 * @return the given [String] with the predefined filters applied
 */
fun filterEncodedString(value: String): String {
    // apply each regex filter, then each literal filter, in order
    var inString: String = value

    // Filters run in list order, each on the previous result, so moving an entry changes output.
    // Patterns are regular expressions, which is why the ellipsis entry escapes its dots.
    for (filter in FILTERABLE_ENCODED) {
        // Replacement is a single non-overlapping pass, so four spaces become two, not one.
        inString = inString.replace(Regex(filter.first), filter.second)
    }

    // Literal entries run after the regex ones and are matched as plain text, not patterns.
    for (filter in FILTERABLE_LITERALS) {
        inString = inString.replace(filter.first, filter.second)
    }

    // Encodes and decodes with Kotlin's default UTF-8, so well-formed text comes back unchanged.
    return String(inString.toByteArray())
}

/**
 * Applies a set of predefined filters to the given [String].
 * Certain character sequences will be replaced with others based on the predefined filters.
 *
 * @return the given [String] with the predefined filters applied
 */
fun filterHTMLString(value: String): String {
    // apply each regex filter in order
    var inString: String = value

    // Unlike filterEncodedString, line breaks become <br> tags and no entities or literals are
    // replaced.
    for (filter in FILTERABLE_HTML) {
        inString = inString.replace(Regex(filter.first), filter.second)
    }

    return String(inString.toByteArray())
}
