/*
 * Passes a server error response, unchanged, to the caller's callback on the current activity's UI
 * thread.
 */
package co.uk.dormefen.androidduo.client.factory

import co.uk.dormefen.androidduo.repository.AppDataLiveRepository
import co.uk.dormefen.networkv4.client.factory.IServerErrorHandler
import co.uk.dormefen.networkv4.globaldatas.GlobalData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Response

class ServerErrorHandling : KoinComponent, IServerErrorHandler {

    private val appDataLiveRepository: AppDataLiveRepository by inject()

    /**
     * The callback is skipped when there is no current activity, when the activity lacks window
     * focus, or when onError is null. Unlike the network error path, the real response is
     * forwarded.
     */
    override fun <T : GlobalData<*>> responseServerError(response: Response<T>, onError: ((Response<T>) -> Unit)?) {
        appDataLiveRepository.currentActivity?.run {
            if (hasWindowFocus()) {
                runOnUiThread {
                    onError?.invoke(response)
                }
            }
        }
    }
}
