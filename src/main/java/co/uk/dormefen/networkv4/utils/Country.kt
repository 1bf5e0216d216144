/*
 * Country record of name, calling code and code, all kept as strings.
 */
package co.uk.dormefen.networkv4.utils

data class Country(
    val name: String,
    val callingCode: String,
    val code: String
)
