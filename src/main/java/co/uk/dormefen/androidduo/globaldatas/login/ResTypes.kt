/*
 * Holds a login type as a repository entity and converts it back to the network Type, passing the
 * same five fields in the same order.
 */
package co.uk.dormefen.androidduo.globaldatas.login

import co.uk.dormefen.androidduo.entities.IRepoEntity
import co.uk.dormefen.networkv4.globaldatas.login.Type
import co.uk.dormefen.networkv4.utils.FilteredString
import co.uk.dormefen.networkv4.utils.Id

data class ResTypes(
    val color: String,
    val hide: Boolean,
    val id: Id,
    val name: FilteredString,
    val vCard: Boolean
) : IRepoEntity {
    fun toType() = Type(color, hide, id, name, vCard)
}
