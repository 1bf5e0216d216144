/*
 * Holds only a nullable postcode, so readers must handle its absence.
 */
package co.uk.dormefen.networkv4.globaldatas.openstreet

data class Address(
    val postcode: String?
)
