/*
 * Turns a data request event into an optional response. It reads the request parameters and has
 * the factory pick a request handler for them. It then runs that handler and wraps the result with
 * the full path, but only when the handler asks for a response.
 */
package co.uk.dormefen.androidduo.services.globalrequest

import android.util.Log
import co.uk.dormefen.androidduo.services.globalrequest.data.factory.DataRequestFactory
import co.uk.dormefen.corecommon.utils.events.GlobalDataEvents

class GlobalDataRequestService {
    suspend fun requestData(dataRequestEvent: GlobalDataEvents.DataRequestEvent): GlobalDataEvents.DataResponseEvent? {
        // A missing parameters object ends the request with null before any handler is produced.
        val requestParameters = dataRequestEvent.getObjectParam("dataRequestParameters")
            as GlobalDataEvents.DataRequestParameters?
            ?: return null

        Log.d("WEB_VIEW_FLOW", "Received event and now processing - DataRequestEvent - $requestParameters")

        val dataRequest = DataRequestFactory.produce(requestParameters)
        try {
            val response = dataRequest.makeRequest(requestParameters)

            Log.d("WEB_VIEW_FLOW", "Broadcasting DataResponseEvent for ${requestParameters.path}: $response")

            return when (dataRequest.requiresResponse()) {
                true -> GlobalDataEvents.DataResponseEvent(requestParameters.getFullPath(), response)
                false -> null
            }
        } catch (e: Exception) {
            Log.d("WEB_VIEW_FLOW", "Error has happened when processing request ${requestParameters.path}: ${e.message}")
            return null
        }
    }
}
