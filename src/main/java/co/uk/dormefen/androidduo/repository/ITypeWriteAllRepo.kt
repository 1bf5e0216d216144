package co.uk.dormefen.androidduo.repository

import co.uk.dormefen.androidduo.globaldatas.login.ResTypes

/**
 * Stores a list of offer types.
 */
interface ITypeWriteAllRepo {
    suspend fun set(typeList: List<ResTypes>)
}
