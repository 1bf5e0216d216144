/*
 * Groups FlexibleData items under a title and subtitle, with a random flag.
 */
package co.uk.dormefen.androidduo.globaldatas.homepage

import co.uk.dormefen.androidduo.utils.FilteredString

data class Flexible(
    val items: List<FlexibleData>,
    val random: Boolean,
    val title: FilteredString,
    val subtitle: FilteredString
)
