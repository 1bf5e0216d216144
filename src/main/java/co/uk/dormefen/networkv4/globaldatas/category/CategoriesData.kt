/*
 * One category entry; icon is a var, so it can be reassigned after creation.
 */
package co.uk.dormefen.networkv4.globaldatas.category

import co.uk.dormefen.networkv4.utils.FilteredString
import co.uk.dormefen.networkv4.utils.Id

data class CategoriesData(
    val id: Id,
    val name: FilteredString,
    var icon: Int
)
