/*
 * Payload of an address lookup, holding the countries returned.
 */
package co.uk.dormefen.networkv4.globaldatas.card.address

data class AddressLookupData(val countries: List<Country>)
