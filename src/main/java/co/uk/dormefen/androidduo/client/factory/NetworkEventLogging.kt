/*
 * Forwards each kind of network failure to the analytics logEvent helper, with one event type per
 * failure kind.
 */
package co.uk.dormefen.androidduo.client.factory

import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.AnalyticsParameter
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.networkv4.client.factory.IEventLogging
import co.uk.dormefen.networkv4.globaldatas.GlobalData
import java.io.IOException
import retrofit2.Response

class NetworkEventLogging : IEventLogging {
    /**
     * IO and unexpected failures log the throwable itself.
     */
    override fun onNetworkError(e: IOException) {
        logEvent(AnalyticsEvent.NetworkError, e)
    }

    override fun onUnexpectedError(t: Throwable) {
        logEvent(AnalyticsEvent.UnexpectedError, t)
    }

    /**
     * Server and client errors log only the HTTP status code under the Code parameter, not the
     * response body.
     */
    override fun <T : GlobalData<*>> onServerError(response: Response<T>) {
        logEvent(AnalyticsEvent.ServerError, AnalyticsParameter.Code to response.code())
    }

    override fun <T : GlobalData<*>> onClientError(response: Response<T>) {
        logEvent(AnalyticsEvent.ClientError, AnalyticsParameter.Code to response.code())
    }
}
