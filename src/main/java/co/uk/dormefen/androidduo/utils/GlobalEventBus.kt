package co.uk.dormefen.androidduo.utils

/**
 * An Event Bus used to publish and subscribe to Global Events
 * Note this is not thread safe, but should only be used on the main thread only
 */
class GlobalEventBus {
    val subscribers = mutableMapOf<String, MutableList<Subscriber<*>>>()
    fun subscribe(
        eventClazz: Class<out GlobalEvent>,
        subscriber: Subscriber<*>,
        rejectDuplicates: Boolean = false
    ) {
        // Subscribers are keyed by simple class name, so event classes with the same simple name
        // in different packages share one list.
        val clazzName = eventClazz.simpleName
        if (rejectDuplicates) {
            // This rejects the subscriber when any subscriber already exists for this event type,
            // not just an identical one.
            if (subscribers.containsKey(clazzName)) {
                /* This implies that a duplicate event has already been subscribed to and
                we want to reject it. */
                return
            }
        }
        if (subscribers.containsKey(clazzName).not()) {
            subscribers[clazzName] =
                mutableListOf(subscriber)
        } else {
            subscribers[clazzName]?.add(subscriber)
        }
    }

    inline fun <reified E : GlobalEvent> subscribe(subscriber: Subscriber<E>) {
        subscribe(E::class.java, subscriber)
    }

    inline fun <reified E : GlobalEvent> subscribeOnce(subscriber: Subscriber<E>) {
        subscribe(E::class.java, PerishableSubscriber(subscriber))
    }

    inline fun <reified E : GlobalEvent> subscribe(once: Boolean = false, crossinline onReceive: (E) -> Unit) {
        val subscriber = object : Subscriber<E> {
            override fun receive(event: E) {
                onReceive(event)
            }
        }
        subscribe(
            E::class.java,
            if (once) PerishableSubscriber(subscriber) else subscriber
        )
    }

    /* Subscribes for a single delivery: the subscriber is removed once it has received an event. */
    inline fun <reified E : GlobalEvent> subscribeOnce(
        crossinline onReceive: (E) -> Unit
    ) {
        val subscriber = PerishableSubscriber(
        object : Subscriber<E> {
            override fun receive(event: E) {
                onReceive(event)
            }
        })
        subscribe(
            E::class.java,
            subscriber
        )
    }

    /**
     * The event payload is dropped, so the callback only learns that an event arrived.
     */
    inline fun <reified E : GlobalEvent> subscribeOnceDispose(crossinline onReceive: () -> Unit) {
        val subscriber = PerishableSubscriber(
            object : Subscriber<E> {
                override fun receive(event: E) {
                    onReceive()
                }
            })
        subscribe(
            E::class.java,
            subscriber
        )
    }

    fun <E : GlobalEvent> broadcast(event: E) {
        val clazzName = event.javaClass.simpleName
        // filterIsInstance builds a new list, so removing perishable subscribers inside this loop
        // does not disturb the iteration.
        subscribers[clazzName]?.filterIsInstance<Subscriber<E>>()?.forEach {
            it.receive(event)
            // Removal happens after receive, so a subscriber whose receive throws stays
            // registered.
            if (it is PerishableSubscriber) {
                subscribers[clazzName]?.remove(it)
            }
        }
    }
}
