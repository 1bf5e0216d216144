/*
 * A selectable county lookup entry, whose display name in lists is its region text.
 */
package co.uk.dormefen.networkv4.globaldatas.lookups

import co.uk.dormefen.networkv4.utils.FilteredString
import co.uk.dormefen.networkv4.utils.Id

data class LookupsCounty(
        val id: Id,
        val region: FilteredString
) : FilterableListItem() {
    override fun getName(): String = region.asString
}
