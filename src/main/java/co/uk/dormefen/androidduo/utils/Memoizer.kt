/*
 * A cache holding one value; get returns null when nothing is stored.
 */
package co.uk.dormefen.androidduo.utils

interface Memoizer<T> {
    fun set(value: T)
    fun get(): T?
    fun invalidate()
}
