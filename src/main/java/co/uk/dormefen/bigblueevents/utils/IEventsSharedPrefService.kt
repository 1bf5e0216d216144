package co.uk.dormefen.bigblueevents.utils

/**
 * Declares one call that records an event-landing preference.
 */
interface IEventsSharedPrefService {
    fun setEventLandingPref()
}
