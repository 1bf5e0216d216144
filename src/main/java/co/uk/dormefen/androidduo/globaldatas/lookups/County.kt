/*
 * County lookup entry that shows its region text as its RegistrationListItem name.
 */
package co.uk.dormefen.androidduo.globaldatas.lookups

import co.uk.dormefen.networkv4.utils.FilteredString
import co.uk.dormefen.networkv4.utils.Id

data class County(
    val id: Id,
    val region: FilteredString
) : RegistrationListItem {
    override val name: String
        get() = region.asString
}
