/*
 * Sends each analytics event to Braze as a custom event, carrying over its name and properties.
 */
package co.uk.dormefen.androidduo.services.amplitude.analytics

import android.content.Context
import com.dormefen.kmmlumberjack.IAnalyticsLogger
import com.dormefen.kmmlumberjack.IEvent
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BrazeAnalyticsLogger : IAnalyticsLogger, KoinComponent {
    override fun logEvent(event: IEvent) {
        // The Context is looked up from Koin on every call rather than held in a field.
        val context: Context by inject()
        val braze = Braze.getInstance(context)
        braze.logCustomEvent(event.name, BrazeProperties(event.properties))
    }
}
