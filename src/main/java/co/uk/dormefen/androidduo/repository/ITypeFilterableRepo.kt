package co.uk.dormefen.androidduo.repository

import co.uk.dormefen.androidduo.globaldatas.login.ResTypes
import co.uk.dormefen.networkv4.utils.Id

/**
 * Reads the stored offer type with the id [filter], or null.
 */
interface ITypeFilterableRepo {
    suspend fun get(filter: Id): ResTypes?
}
