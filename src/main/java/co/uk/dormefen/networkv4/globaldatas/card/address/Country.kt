/*
 * One country, with its name and the counties it contains.
 */
package co.uk.dormefen.networkv4.globaldatas.card.address

import co.uk.dormefen.networkv4.utils.FilteredString

data class Country(
    val counties: List<County>,
    val name: FilteredString
)
