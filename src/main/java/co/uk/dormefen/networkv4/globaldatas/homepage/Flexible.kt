/*
 * Groups a list of FlexibleData entries with a random flag, a title and a subtitle.
 */
package co.uk.dormefen.networkv4.globaldatas.homepage

import co.uk.dormefen.networkv4.utils.FilteredString

data class Flexible(
    val items: List<FlexibleData>,
    val random: Boolean,
    val title: FilteredString,
    val subtitle: FilteredString
)
