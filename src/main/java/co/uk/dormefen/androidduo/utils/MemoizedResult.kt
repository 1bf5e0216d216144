/*
 * Wraps a value and records whether it was cached (Old) or freshly generated (New).
 */
package co.uk.dormefen.androidduo.utils

sealed class MemoizedResult<out T>(open val result: T) {
    data class New<out T>(override val result: T) : MemoizedResult<T>(result)
    data class Old<out T>(override val result: T) : MemoizedResult<T>(result)
}
