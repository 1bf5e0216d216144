/*
 * Copies the request body to the clipboard, passing it as both arguments, and tells callers no
 * response is needed. A null body copies nothing.
 */
package co.uk.dormefen.androidduo.services.globalrequest.data

import co.uk.dormefen.androidduo.utils.CopyCodeUtils
import co.uk.dormefen.corecommon.utils.events.GlobalDataEvents

class ClipboardClient : IGlobalDataRequest {

    override suspend fun makeRequest(requestParameters: GlobalDataEvents.DataRequestParameters): String {
        requestParameters.body?.let {
            CopyCodeUtils.copyToClipboard(it, it)
        }
        return "{}"
    }

    override fun requiresResponse(): Boolean {
        return false
    }
}
