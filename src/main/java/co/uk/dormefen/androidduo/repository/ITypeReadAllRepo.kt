package co.uk.dormefen.androidduo.repository

import co.uk.dormefen.androidduo.globaldatas.login.ResTypes

/**
 * Reads every stored offer type.
 */
interface ITypeReadAllRepo {
    suspend fun getAll(): List<ResTypes>
}
