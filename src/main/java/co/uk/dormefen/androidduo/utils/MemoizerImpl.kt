/*
 * Holds one value in memory; invalidate clears it, so the next memoize call regenerates it.
 */
package co.uk.dormefen.androidduo.utils

class MemoizerImpl<T> : Memoizer<T> {
  private var memoizedResult: T? = null
  override fun set(value: T) {
    memoizedResult = value
  }

  override fun get(): T? = memoizedResult

  override fun invalidate() {
    memoizedResult = null
  }
}
