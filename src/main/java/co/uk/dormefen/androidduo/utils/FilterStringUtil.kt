/*
 * Cleans API text in two ways: filterEncodedString turns HTML entities, escaped newline sequences,
 * doubled spaces and mis-decoded characters into plain characters, while filterHTMLString rewrites
 * newlines as br tags for HTML display. Each table of pairs is applied in list order, so the
 * output of earlier rewrites is the input to later ones.
 */
package co.uk.dormefen.androidduo.utils

private val FILTERABLE_ENCODED = listOf(
    "\\\\n " to "\n",
    "\\r\\n" to "\n\n",
    "\\n\\r" to "\n\n",
    "  " to " ",
    "&amp;" to "&",
    "&pound;" to "£",
    "&nbsp;" to " ",
    "&ndash;" to "–",
    "&bull;" to "•",
    "&ldquo;" to "“",
    "&rdquo;" to "”",
    "&lsquo;" to "‘",
    "&rsquo;" to "’",
    "&reg;" to "®",
    "&middot;" to "·",
    "&copy;" to "©",
    "&trade;" to "™",
    "&dagger;" to "‡",
    "&eacute;" to "é",
    "&quot;" to "\"",
    "\\\\'" to "'",
    "&#39;" to "'",
    "No. 1" to "No.1",
    "\\.\\.\\." to "…",
    "\\n(\\s{1,10})\n" to "\n\n",
    "\\n\\n\\n" to "\n\n",
    "\\n$" to "",
    "Â£" to "£",
    "&acirc;&euro;™" to "'"
)

private val FILTERABLE_LITERALS = listOf(
    "â\u0080\u0099" to "'",
    "Ã©" to "é"
)

private val FILTERABLE_HTML = listOf(
    "\\\\n " to "<br>",
    "\\r\\n" to "<br><br>",
    "\\n\\r" to "<br><br>",
    "  " to " ",
    "\\n(\\s{1,10})\n" to "<br><br>",
    "\\n\\n\\n" to "<br><br>",
    "\\n$" to ""
)

fun filterEncodedString(value: String): String {
    var filtered = value
    for (filterable in FILTERABLE_ENCODED) {
        // Each first value is a regular expression, not literal text: the pattern \.\.\. matches
        // three dots and \n$ strips only one trailing newline.
        val regex = filterable.first.toRegex()
        filtered = filtered.replace(regex, filterable.second)
    }

    // These pairs are replaced as plain text, after every regex pair has run.
    for (literal in FILTERABLE_LITERALS) {
        filtered = filtered.replace(literal.first, literal.second)
    }

    return filtered.toByteArray(Charsets.UTF_8).toString(Charsets.UTF_8)
}

fun filterHTMLString(value: String): String {
    var filtered = value
    for (filterable in FILTERABLE_HTML) {
        // Same regex semantics and ordering as filterEncodedString, but newline patterns produce
        // br tags instead of newline characters.
        val regex = filterable.first.toRegex()
        filtered = filtered.replace(regex, filterable.second)
    }

    return filtered.toByteArray(Charsets.UTF_8).toString(Charsets.UTF_8)
}
