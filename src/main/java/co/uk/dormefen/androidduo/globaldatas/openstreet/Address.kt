/*
 * Address part of an OpenStreet result; postcode may be null.
 */
package co.uk.dormefen.androidduo.globaldatas.openstreet

data class Address(
    val postcode: String?,
)
