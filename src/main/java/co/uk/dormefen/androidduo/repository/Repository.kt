package co.uk.dormefen.androidduo.repository

/**
 * Repository interface to define a get method for a repository type
 */
interface Repository<T> {
    /**
     * Gets a repository entry from the supplied storage mechanism.
     */
    suspend fun get(): T
}
