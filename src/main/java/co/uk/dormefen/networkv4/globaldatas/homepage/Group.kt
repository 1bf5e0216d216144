package co.uk.dormefen.networkv4.globaldatas.homepage

import co.uk.dormefen.networkv4.utils.FilteredString

/**
 * A group of deals on the app homepage
 *
 * @property items is a list of [GroupItem]
 */
data class Group(
    val items: List<GroupItem>,
    val title: FilteredString
)
