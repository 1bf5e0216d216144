package co.uk.dormefen.androidduo.repository

/**
 * A type of repository that can store an entity of [T] type
 */
interface MutableRepository<T> : Repository<T> {
    /**
     * Stores the input data ready to be given to whatever requires it
     */
    fun set(data: T)

    /**
     * Clears anything stored by this repository
     */
    fun clear()
}
