/*
 * Groups deal items under a title, along with a random flag.
 */
package co.uk.dormefen.androidduo.globaldatas.homepage

import co.uk.dormefen.androidduo.utils.FilteredString

data class Deal(
    val items: List<DealItem>,
    val random: Boolean,
    val title: FilteredString
)
