/*
 * Defines a two-step tracking funnel, a FAQ visit followed by ticket creation, that also acts as
 * its own observer. It reports its steps through events and names itself by a fixed identifier
 * string. Each call to observe writes a debug log line and sends one FunnelFAQsCreateTicket
 * analytics event.
 */
package co.uk.dormefen.androidduo.trackstack.funnels

import android.util.Log
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.trackstack.TrackingEvent
import co.uk.dormefen.androidduo.trackstack.TrackingEventObserver
import co.uk.dormefen.androidduo.trackstack.TrackingFunnel
import co.uk.dormefen.androidduo.trackstack.TrackingRecord
import kotlin.time.Duration.Companion.minutes

object FAQsCreateTicket : TrackingFunnel, TrackingEventObserver {

    override val uniqueIdentifier: String
        get() = "FunnelFAQsCreateTicket"

    enum class Events : TrackingEvent {
        VisitFAQs,
        CreateTicket;

        /**
         * Every event reports five minutes, which is 300000 milliseconds.
         */
        override val keepAlive: Long
            get() = 5.minutes.inWholeMilliseconds

        override val uniqueIdentifier: String
            get() = name
    }

    /**
     * The records passed in are not read, so the log line and analytics event are the same on
     * every call.
     */
    override fun observe(events: List<TrackingRecord>) {
        Log.d("FUNNEL", "FAQsCreateTicket")
        logEvent(AnalyticsEvent.FunnelFAQsCreateTicket)
    }

    override val events: List<TrackingEvent> = listOf(Events.VisitFAQs, Events.CreateTicket)
}
