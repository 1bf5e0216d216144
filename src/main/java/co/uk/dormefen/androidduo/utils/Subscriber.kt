/*
 * Single-method interface that receives events; lambdas can implement it directly.
 */
package co.uk.dormefen.androidduo.utils

fun interface Subscriber<E : GlobalEvent> {
    fun receive(event: E)
}
