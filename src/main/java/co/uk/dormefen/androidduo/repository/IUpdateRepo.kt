package co.uk.dormefen.androidduo.repository

/**
 * Replaces the one value a repository holds.
 */
interface IUpdateRepo<T> {
    suspend fun update(value: T)
}
