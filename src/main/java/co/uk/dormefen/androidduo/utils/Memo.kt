/*
 * Returns a cached value as Old; otherwise runs the generator, stores its value, and returns New.
 */
package co.uk.dormefen.androidduo.utils

suspend fun <T, M : Memoizer<T>> memoize(memoizer: M, generator: suspend () -> T): MemoizedResult<T> {
    return memoizer.get()?.let {
        MemoizedResult.Old(it)
    } ?: generator().also { memoizer.set(it) }.let {
        MemoizedResult.New(it)
    }
}
