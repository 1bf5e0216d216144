/*
 * Single-method callback the event bus invokes with each matching event.
 */
package co.uk.dormefen.corecommon.utils

fun interface Subscriber<E : GlobalEvent>{

    fun receive(event: E)

}
