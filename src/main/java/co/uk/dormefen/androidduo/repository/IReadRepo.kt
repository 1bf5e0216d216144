package co.uk.dormefen.androidduo.repository

/**
 * Reads the one value a repository holds.
 */
interface IReadRepo<T> {
    suspend fun get(): T
}
