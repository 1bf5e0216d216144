/*
 * Contract for a data request: a suspending call that returns a string, and a response flag that
 * defaults to true.
 */
package co.uk.dormefen.androidduo.services.globalrequest.data

import co.uk.dormefen.corecommon.utils.events.GlobalDataEvents

interface IGlobalDataRequest {
    suspend fun makeRequest(requestParameters: GlobalDataEvents.DataRequestParameters): String
    fun requiresResponse(): Boolean {
        return true
    }
}
