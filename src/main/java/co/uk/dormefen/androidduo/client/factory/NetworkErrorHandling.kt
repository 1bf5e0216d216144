/*
 * Reports a network failure to the caller's error callback as a synthetic HTTP error response,
 * delivered on the UI thread of the current activity.
 */
package co.uk.dormefen.androidduo.client.factory

import co.uk.dormefen.androidduo.repository.AppDataLiveRepository
import co.uk.dormefen.networkv4.client.factory.INetworkErrorHandler
import co.uk.dormefen.networkv4.globaldatas.GlobalData
import okhttp3.ResponseBody.Companion.toResponseBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Response

class NetworkErrorHandling : KoinComponent, INetworkErrorHandler {

    private val appDataLiveRepository: AppDataLiveRepository by inject()

    /**
     * Nothing is delivered when there is no current activity, when it lacks window focus, or when
     * onError is null, so the callback may never run.
     */
    override fun <T : GlobalData<*>> responseNetworkError(onError: ((Response<T>) -> Unit)?) {
        appDataLiveRepository.currentActivity?.run {
            if (hasWindowFocus()) {
                runOnUiThread {
                    // A fabricated 400 response with an empty body lets callers handle network
                    // failures through the same Response-based callback as server errors.
                    onError?.invoke(
                        Response.error<T>(
                            400,
                            "".toResponseBody()
                        )
                    )
                }
            }
        }
    }
}
