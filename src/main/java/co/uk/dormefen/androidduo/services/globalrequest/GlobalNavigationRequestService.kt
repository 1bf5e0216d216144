/*
 * Handles a navigation request by resolving its PATH to a deeplink intent and starting that intent
 * from the given activity, then reports the path together with a success flag.
 */
package co.uk.dormefen.androidduo.services.globalrequest

import android.app.Activity
import android.util.Log
import co.uk.dormefen.androidduo.services.deeplink.InternalDestinationHandler
import co.uk.dormefen.corecommon.utils.events.GlobalNavigationEvents

class GlobalNavigationRequestService(
    private val destinationHandler: InternalDestinationHandler
) {

    suspend fun request(
        navigateRequestEvent: GlobalNavigationEvents.NavigateRequestEvent,
        activity: Activity
    ): GlobalNavigationEvents.NavigateResponseEvent {
        val path = navigateRequestEvent.getStringParam("PATH")
        Log.d("WEB_VIEW_FLOW", "Received event and now processing - NavigateRequestEvent - $path");

        try {
            val intent = destinationHandler.getDeeplinkIntent(path)
            // A null intent starts nothing yet still returns success. When called off the UI
            // thread, runOnUiThread posts the start, so the success result can come back before
            // the activity has started.
            intent?.let {
                activity.runOnUiThread {
                    activity.startActivity(it)
                }
            }
            Log.d("WEB_VIEW_FLOW", "Broadcasting success for NavigateResponseEvent: $path");
            return GlobalNavigationEvents.NavigateResponseEvent(path, true)
        } catch (e: Exception) {
            Log.d("WEB_VIEW_FLOW", "Error when processing NavigateRequestEvent $path: ${e.message}");
            return GlobalNavigationEvents.NavigateResponseEvent(path, false)
        }
    }
}
