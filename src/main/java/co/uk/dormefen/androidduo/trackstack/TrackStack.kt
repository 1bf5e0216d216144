package co.uk.dormefen.androidduo.trackstack

import androidx.annotation.VisibleForTesting
import java.util.Stack

/**
 * Keeps a stack of timestamped events and notifies observers when the pushed event completes a
 * registered funnel.
 */
class TrackStack {
    private val eventStack = Stack<TrackingRecord>()
    private val funnelObservers = mutableMapOf<TrackingFunnel, MutableSet<TrackingEventObserver>>()

    fun getObservers(funnel: TrackingFunnel): Set<TrackingEventObserver> = funnelObservers[funnel] ?: setOf()

    fun push(event: TrackingEvent) {
        eventStack.push(TrackingRecord(event, System.currentTimeMillis()))
        // The record is pushed first, so the stack is never empty when funnels are checked after a
        // push.
        notifyObservers(event)
    }

    @VisibleForTesting
    internal fun notifyObservers(event: TrackingEvent) {
        getActiveFunnels(event).forEach { (funnel, records) ->
            funnelObservers[funnel]?.forEach { it.observe(records) }
        }
    }

    @VisibleForTesting
    internal fun getActiveFunnels(event: TrackingEvent): List<TrackingFunnel.Instance> {
        // drop expired records from the stack
        prune()
        if (eventStack.isEmpty()) return emptyList()
        // check against last element in funnel for match to new event
        val funnels = mutableListOf<TrackingFunnel>()
        funnelObservers.keys.forEach { funnel ->
            if (funnel.events.last().uniqueIdentifier == event.uniqueIdentifier) funnels.add(funnel)
        }
        val activeFunnels = mutableListOf<TrackingFunnel.Instance>()
        funnels.forEach { funnel ->
            // stack element count >= event count for a funnel whose last event returned true
            if (eventStack.size >= funnel.events.size) {
                // Index 0 is the bottom of the Stack, so this takes the newest records from the top.
                // For a three-event funnel it takes the last three indexes.
                val records = eventStack.slice(IntRange(eventStack.size - funnel.events.size, eventStack.size - 1))
                val recordEvents = records.map { it.event }
                // List equality uses each event's own equals, not uniqueIdentifier.
                if (recordEvents == funnel.events) activeFunnels.add(TrackingFunnel.Instance(funnel, records))
            }
        }
        return activeFunnels
    }

    // removes records older than their event's keep-alive
    @VisibleForTesting
    internal fun prune() {
        val now = System.currentTimeMillis()
        val removals = mutableListOf<TrackingRecord>()
        eventStack.forEach {
            // A record stays while its age is at most keepAlive. With keepAlive 5000 and a push at
            // 1000, it is kept at 6000 and removed at 6001.
            if (now - it.timestamp > it.event.keepAlive) {
                removals.add(it)
            }
        }
        // remove drops the first record that is equal under TrackingRecord.equals.
        removals.forEach { eventStack.remove(it) }
    }

    @VisibleForTesting
    internal fun pop(): TrackingRecord? {
        if (eventStack.isEmpty()) return null
        return eventStack.pop()
    }

    fun registerObserver(observer: TrackingEventObserver, funnel: TrackingFunnel) {
        // The set ignores a second registration of the same observer.
        if (funnelObservers.containsKey(funnel)) funnelObservers[funnel]?.add(observer)
        else funnelObservers[funnel] = mutableSetOf(observer)
    }

    // convenience for objects that are both the observer and the funnel
    fun <T> registerObserver(obj: T) where T: TrackingEventObserver, T: TrackingFunnel {
        registerObserver(obj, obj)
    }

    fun getEventCount() = eventStack.size
}
