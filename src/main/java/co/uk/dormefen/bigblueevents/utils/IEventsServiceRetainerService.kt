/*
 * Groups the landing redirect, shared preference, post-event navigation and action-logging
 * services behind a single holder.
 */
package co.uk.dormefen.bigblueevents.utils

import co.uk.dormefen.bigblueevents.loggingevent.IBigEventsActionEventsService

interface IEventsServiceRetainerService {
    val redirectToEventLandingService : IRedirectToEventLandingService
    val eventsSharedPrefService: IEventsSharedPrefService
    val postEventPageService: IPostEventPageService
    val eventsActionEventsService: IBigEventsActionEventsService
}
