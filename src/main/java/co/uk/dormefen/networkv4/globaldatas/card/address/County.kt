/*
 * County entry used as a FilterableListItem, keeping an id and region key next to the region name.
 */
package co.uk.dormefen.networkv4.globaldatas.card.address

import co.uk.dormefen.networkv4.globaldatas.lookups.FilterableListItem
import co.uk.dormefen.networkv4.utils.FilteredString

data class County(
    val id: Int,
    val regionKey: FilteredString,
    val regionName: FilteredString
) : FilterableListItem() {
    /**
     * The item's name is the asString value of regionName.
     */
    override fun getName(): String = regionName.asString
}
