package co.uk.dormefen.androidduo.repository

/**
 * Removes every stored offer type.
 */
interface ITypeDeleteRepo {
    suspend fun delete()
}
