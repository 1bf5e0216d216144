/*
 * Describes a country by name, calling code and two-letter code, defaulting to the United Kingdom.
 */
package co.uk.dormefen.androidduo.globaldatas.mobilenumber

data class Country(
        val name: String,
        val callingCode: String,
        val code: String
) {
    companion object {
        val defaultValue = Country(
                "United Kingdom",
                "44",
                "GB"
        )
    }
}
