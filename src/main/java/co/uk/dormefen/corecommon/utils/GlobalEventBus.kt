/*
 * Routes events to callbacks keyed by the event class's simple name. Every subscribe overload ends
 * in the Class-based one, optionally wrapping the callback in PerishableSubscriber first.
 * Broadcast looks up the list for the event's class, calls each entry in turn, then removes
 * perishable ones so they fire once.
 */
package co.uk.dormefen.corecommon.utils

class GlobalEventBus {

    /**
     * Keyed by simple name, so two event classes with the same simple name in different packages
     * share one list.
     */
    val subscribers = mutableMapOf<String, MutableList<Subscriber<*>>>()

    fun subscribe(
        eventClazz: Class<out GlobalEvent>,
        subscriber: Subscriber<*>,
        rejectDuplicates: Boolean = false
    ) {
        val eventName = eventClazz.simpleName
        // With rejectDuplicates, any existing list for the event skips the add, even if that list
        // holds unrelated subscribers.
        if(rejectDuplicates && subscribers.containsKey(eventName)){
            return
        }
        if (!subscribers.containsKey(eventName)) {
            subscribers[eventName] = mutableListOf(subscriber)
        } else {
            subscribers[eventName]?.add(subscriber)
        }
    }


    inline fun <reified E : GlobalEvent> subscribe(subscriber: Subscriber<E>) {
        subscribe(E::class.java, subscriber)
    }

    inline fun <reified E : GlobalEvent> subscribeOnce(subscriber: Subscriber<E>): Unit{
        val perishableSubscriber = PerishableSubscriber(subscriber)
        subscribe(E::class.java, perishableSubscriber)
    }

    inline fun <reified E : GlobalEvent> subscribe(
        once: Boolean = false,
        noinline onReceive: (event: E) -> Unit
    ): Unit {

        val initialSubscriber: Subscriber<E> = Subscriber<E>(onReceive)
        val subscriber: Subscriber<E> =
            if (once) PerishableSubscriber(initialSubscriber) else initialSubscriber
        subscribe(E::class.java, subscriber)

    }


    fun <E : GlobalEvent> broadcast(event: E) {
        val clazz = event.javaClass
        val eventName = clazz.simpleName
        // Lookup uses the runtime class, so a subclass event never reaches subscribers registered
        // for its parent type.
        val eventSubscribers = subscribers[eventName] ?: return
        // filterIsInstance returns a new list, so removing perishable entries below does not
        // disturb this loop.
        val eventSubscribersFiltered = eventSubscribers.filterIsInstance<Subscriber<E>>()
        eventSubscribersFiltered.forEach {
            it.receive(event)
            // Perishable subscribers are dropped after their first event
            if(it is PerishableSubscriber<*>){
                subscribers[eventName]?.remove(it)
            }
        }
    }


    inline fun <reified E : GlobalEvent> subscribeOnce(noinline onReceive: (event: E) -> Unit): Unit {
        val initialSubscriber: Subscriber<E> = Subscriber<E>(onReceive)
        val perishableSubscriber = PerishableSubscriber(initialSubscriber)
        subscribe(E::class.java, perishableSubscriber)
    }

    inline fun <reified E : GlobalEvent> subscribeOnceDispose(
        noinline onReceive: () -> Unit
    ): Unit {
        val initialSubscriber: Subscriber<E> = Subscriber<E>({
            onReceive()
        })
        val perishableSubscriber = PerishableSubscriber(initialSubscriber)
        subscribe(E::class.java, perishableSubscriber)
    }


}
