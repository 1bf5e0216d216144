/*
 * Describes one homepage deal section: a filtered title, its items, and a random flag.
 */
package co.uk.dormefen.networkv4.globaldatas.homepage

import co.uk.dormefen.networkv4.utils.FilteredString

data class Deal(
        val items: List<DealItem>,
        val random: Boolean,
        val title: FilteredString
)
