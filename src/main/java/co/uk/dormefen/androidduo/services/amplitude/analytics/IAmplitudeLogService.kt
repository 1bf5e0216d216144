package co.uk.dormefen.androidduo.services.amplitude.analytics

import com.dormefen.kmmlumberjack.IEvent

/**
 * AmplitudeAnalyticsLogger injects only this logging part, not the full service.
 */
interface IAmplitudeLogService {

    /**
     * Logs an event
     * @param event The event being logged
     */
    fun log(event: IEvent)
}
