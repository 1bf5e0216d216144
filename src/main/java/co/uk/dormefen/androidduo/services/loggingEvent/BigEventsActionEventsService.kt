/*
 * Bridges the events module's landing and instruction page actions into the app's analytics. Each
 * close, continue or skip callback logs one fixed AnalyticsEvent through logEvent and does nothing
 * else.
 */
package co.uk.dormefen.androidduo.services.loggingEvent

import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.bigblueevents.loggingevent.IBigEventsActionEventsService

class BigEventsActionEventsService : IBigEventsActionEventsService {

    /**
     * With expression bodies, each override's return type is whatever logEvent returns, and that
     * type must fit the interface's declared type.
     */
    override fun onLandingCloseEvent() =
        logEvent(AnalyticsEvent.EventLandingPageClose)

    override fun onLandingContinueEvent() =
        logEvent(AnalyticsEvent.EventLandingPageContinue)

    override fun onLandingSkipEvent() =
        logEvent(AnalyticsEvent.EventLandingPageSkip)

    override fun onInstructionCloseEvent() =
        logEvent(AnalyticsEvent.EventInstructionPageClose)

    override fun onInstructionContinueEvent() =
        logEvent(AnalyticsEvent.EventInstructionPageContinue)

    override fun onInstructionSkipEvent() =
        logEvent(AnalyticsEvent.EventInstructionPageSkip)
}
