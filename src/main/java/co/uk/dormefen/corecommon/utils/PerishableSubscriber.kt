package co.uk.dormefen.corecommon.utils

// Subscriber that the event bus removes after it has received one event
@JvmInline
value class PerishableSubscriber<E: GlobalEvent>(
    val subscriber: Subscriber<E>
) : Subscriber<E> {
    /**
     * Only forwards the event. Its removal after one event is done by GlobalEventBus.broadcast.
     */
    override fun receive(event: E) {
        subscriber.receive(event)
    }
}
