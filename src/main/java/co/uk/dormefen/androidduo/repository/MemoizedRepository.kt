package co.uk.dormefen.androidduo.repository

import co.uk.dormefen.androidduo.utils.MemoizedResult

/**
 * A type of repository that holds an entity of [T] type and can provide it
 */
interface MemoizedRepository<T> : Repository<MemoizedResult<T>> {
    /**
     * Allows us to get just the value from our memoized result type
     */
    suspend fun getValue(): T = get().result
}
