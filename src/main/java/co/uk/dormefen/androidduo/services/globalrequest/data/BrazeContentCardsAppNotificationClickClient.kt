/*
 * Logs a click on the cached Braze content card whose id matches the request's id query, among
 * cards whose destination extra is app-notifications. It returns an empty string and asks for no
 * response.
 */
package co.uk.dormefen.androidduo.services.globalrequest.data

import co.uk.dormefen.androidduo.main.brazemessage.BrazeProvider
import co.uk.dormefen.corecommon.utils.events.GlobalDataEvents

class BrazeContentCardsAppNotificationClickClient(
    private val brazeProvider: BrazeProvider
) : IGlobalDataRequest {

    override suspend fun makeRequest(requestParameters: GlobalDataEvents.DataRequestParameters): String {
        brazeProvider.getInstance().getCachedContentCards()
            ?.asSequence()
            ?.filter { it.extras["destination"] == "app-notifications" }
            ?.toList().let { list ->
                list?.find { it.id == requestParameters.queries["id"] }
                    ?.logClick()
            }

        return ""
    }

    override fun requiresResponse(): Boolean = false
}
