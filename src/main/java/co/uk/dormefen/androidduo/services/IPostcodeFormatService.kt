/*
 * Formats postcodes: dashed ones lose spaces, others get a space before their last three
 * characters, e.g. "sw1a1aa" becomes "SW1A 1AA".
 */
package co.uk.dormefen.androidduo.services

interface IPostcodeFormatService {
    fun format(postcode: String): String {
        if (postcode.contains("-")) {
            return postcode.replace(" ", "").uppercase()
        }
        val outcodePlusSpace = postcode.trimEnd().let {
            it.substring(it.length - 3)
        }
        return postcode.replace(outcodePlusSpace, " $outcodePlusSpace").replace("  ", " ")
                .uppercase().trimEnd()

    }
}
