/*
 * Forwards an analytics event, named by the request's EVENT parameter and carrying its PARAMETERS
 * map, to the injected analytics logger as a custom event, and logs whether that worked.
 */
package co.uk.dormefen.androidduo.services.globalrequest

import android.util.Log
import co.uk.dormefen.corecommon.utils.events.GlobalAnalyticsEvents
import com.dormefen.kmmlumberjack.IAnalyticsLogger
import com.dormefen.kmmlumberjack.LumberjackEvents

class GlobalAnalyticsRequestService(private val analyticsLogger: IAnalyticsLogger) {
    fun request(analyticsRequest: GlobalAnalyticsEvents.LogAnalyticsEvent) {
        val event = analyticsRequest.getStringParam("EVENT")
        val properties = analyticsRequest.getMapParam("PARAMETERS")

        Log.d("WEB_VIEW_FLOW", "Received event and now processing - LogAnalyticsEvent - $event")

        try {
            // Entries with null values are dropped before the map is handed on, so {a=1, b=null}
            // becomes {a=1}. Exceptions thrown inside this block are only logged, and the call
            // then returns normally.
            analyticsLogger.logEvent(LumberjackEvents.custom(event, properties.filterValues { it != null } as Map<String, Any>))
            Log.d("WEB_VIEW_FLOW", "Success when processing LogAnalyticsEvent: $event, $properties")
        } catch (e: Exception) {
            Log.d("WEB_VIEW_FLOW", "Error when processing LogAnalyticsEvent $event: ${e.message}")
        }
    }
}
