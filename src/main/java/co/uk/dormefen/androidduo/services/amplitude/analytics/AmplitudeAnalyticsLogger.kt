/*
 * Passes every analytics event unchanged to the Amplitude log service obtained through Koin.
 */
package co.uk.dormefen.androidduo.services.amplitude.analytics

import com.dormefen.kmmlumberjack.IAnalyticsLogger
import com.dormefen.kmmlumberjack.IEvent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AmplitudeAnalyticsLogger : IAnalyticsLogger, KoinComponent {
    /**
     * Resolved lazily, on the first logEvent call.
     */
    private val amplitudeService: IAmplitudeLogService by inject()

    override fun logEvent(event: IEvent) {
        amplitudeService.log(event)
    }
}
