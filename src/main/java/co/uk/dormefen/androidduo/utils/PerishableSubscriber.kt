/*
 * Wraps another subscriber, forwarding each received event to it unchanged.
 */
package co.uk.dormefen.androidduo.utils

@JvmInline
value class PerishableSubscriber<E : GlobalEvent>(val subscriber: Subscriber<E>) : Subscriber<E> {
    override fun receive(event: E) {
        subscriber.receive(event)
    }
}
