/*
 * Hands the events library its four services by looking each one up in Koin when its property is
 * read. Every getter builds a throwaway KoinComponent whose lazy inject resolves on .value, so
 * this class holds nothing and each read does a fresh lookup.
 */
package co.uk.dormefen.androidduo.bigblueevents

import co.uk.dormefen.bigblueevents.loggingevent.IBigEventsActionEventsService
import co.uk.dormefen.bigblueevents.utils.IEventsServiceRetainerService
import co.uk.dormefen.bigblueevents.utils.IEventsSharedPrefService
import co.uk.dormefen.bigblueevents.utils.IPostEventPageService
import co.uk.dormefen.bigblueevents.utils.IRedirectToEventLandingService

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EventsServiceRetainerService: IEventsServiceRetainerService {
    /**
     * Resolution happens at read time, so the target must already be defined in a loaded Koin
     * module or the getter throws.
     */
    override val redirectToEventLandingService: IRedirectToEventLandingService get() {
        return object : KoinComponent {
            val value by inject<IRedirectToEventLandingService>()
        }.value
    }

    override val postEventPageService: IPostEventPageService get() {
        return object : KoinComponent {
            val value by inject<IPostEventPageService>()
        }.value
    }

    override val eventsActionEventsService: IBigEventsActionEventsService get() {
        return object : KoinComponent {
            val value by inject<IBigEventsActionEventsService>()
        }.value
    }

    override val eventsSharedPrefService: IEventsSharedPrefService get() {
        return object : KoinComponent {
            val value by inject<IEventsSharedPrefService>()
        }.value
    }
}
