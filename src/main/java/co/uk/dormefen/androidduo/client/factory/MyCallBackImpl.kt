/*
 * Turns the outcome of a Retrofit call, as sorted by ResponseHandlingAdapter.MyCallback, into app
 * reactions. Successful bodies go to onSuccess after any Authorization header is saved through
 * TokenService. Failed bodies, client, server, network and unexpected errors go to onError or to
 * an alert dialog. Dialogs, and the onError calls for server, network and unexpected errors,
 * happen only when AppDataLiveRepository has a current activity with window focus, and are posted
 * to its UI thread. Unauthenticated responses end in a prompt that logs the user out, unless
 * onUnauthenticated is given.
 */
package co.uk.dormefen.androidduo.client.factory

import androidx.appcompat.app.AlertDialog
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.AnalyticsParameter
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.globaldatas.GenericResponse
import co.uk.dormefen.androidduo.globaldatas.GlobalData
import co.uk.dormefen.androidduo.repository.AppDataLiveRepository
import co.uk.dormefen.androidduo.services.TokenService
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import com.google.gson.Gson
import java.io.IOException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Call
import retrofit2.Response

class MyCallBackImpl<T : GlobalData<*>>(
    private val onSuccess: (Response<T>) -> Unit,
    private val onError: ((Response<T>) -> Unit)? = null,
    private val onUnauthenticated: ((Response<T>) -> Unit)? = null
) :
    ResponseHandlingAdapter.MyCallback<T>(),
    KoinComponent {

    private val gson: Gson by inject()
    private val appDataLiveRepository: AppDataLiveRepository by inject()
    private val tokenService: TokenService by inject()

    /**
     * The branch is chosen by the success flag inside the body, not by the HTTP status, so a body
     * with success false counts as an error.
     */
    override fun success(response: Response<T>) {
        (response.body() as T).let { result ->
            if (result.success) {
                // The token is stored before onSuccess runs.
                response.headers()["Authorization"]?.let { token ->
                    storeToken(token)
                }

                onSuccess(response)
            } else {
                // The caller's onError takes precedence; only when it is null is the body's
                // message shown in a dialog.
                onError?.invoke(response) ?: responseErrorMessageHandler(result.message)
            }
        }
    }

    override fun unauthenticated(call: Call<*>, response: Response<T>) {
        // A supplied onUnauthenticated replaces the logout prompt entirely.
        onUnauthenticated?.invoke(response) ?: logOut()
    }

    private fun logOut() {
        appDataLiveRepository.currentActivity?.also { baseActivity ->
            if (baseActivity.hasWindowFocus()) {
                baseActivity.runOnUiThread {
                    // The dialog cannot be cancelled, so its button, which calls the activity's
                    // own logOut, is the only way out.
                    val alertDialog: AlertDialog = AlertDialog.Builder(baseActivity)
                        .setTitle(R.string.client_error_alert_title)
                        .setMessage(R.string.client_error_log_out_alert_message)
                        .setPositiveButton(R.string.button_proceed) { dl, _ ->
                            baseActivity.logOut()
                            dl.dismiss()
                        }
                        .setCancelable(false)
                        .create()
                    alertDialog.show()
                }
            }
        }
    }

    override fun clientError(response: Response<T>) {

        // The event is logged before parsing, so it is recorded even when parsing fails.
        logEvent(AnalyticsEvent.ClientError, AnalyticsParameter.Code to response.code())
        try {
            // A missing body makes fromJson return null and the message access throw, and
            // malformed JSON throws too. In both cases onError gets the raw response instead of a
            // dialog.
            val error = gson.fromJson(response.errorBody()?.string(), GenericResponse::class.java)
            // Unlike a failed success body, a parsed message is always shown in a dialog, even
            // when onError is set.
            responseErrorMessageHandler(error.message)
        } catch (e: Exception) {
            onError?.invoke(response)
        }

    }

    private fun responseErrorMessageHandler(message: String) {
        appDataLiveRepository.currentActivity?.also { baseActivity ->
            if (baseActivity.hasWindowFocus()) {
                baseActivity.runOnUiThread {
                    val alertDialog: AlertDialog = AlertDialog.Builder(baseActivity)
                        .setTitle("Problem")
                        .setMessage(message)
                        .setPositiveButton("CLOSE") { dl, _ ->
                            dl.dismiss()
                        }
                        .create()
                    alertDialog.show()
                }
            }
        }
    }

    override fun serverError(response: Response<T>) {
        logEvent(AnalyticsEvent.ServerError, AnalyticsParameter.Code to response.code())
        appDataLiveRepository.currentActivity?.also { baseActivity ->
            if (baseActivity.hasWindowFocus()) {
                // onError receives the original response with its real status code; nothing
                // happens if onError is null.
                baseActivity.runOnUiThread { onError?.invoke(response) }
            }
        }
    }

    override fun networkError(e: IOException) {
        logEvent(AnalyticsEvent.NetworkError, e)
        appDataLiveRepository.currentActivity?.also { baseActivity ->
            if (baseActivity.hasWindowFocus()) {
                baseActivity.runOnUiThread {
                    // A network failure has no response, so onError gets a synthetic 400 with an
                    // empty body.
                    onError?.invoke(Response.error(400, "".toResponseBody()))
                }
            }
        }
    }

    override fun unexpectedError(t: Throwable) {
        logEvent(AnalyticsEvent.UnexpectedError, t)
        appDataLiveRepository.currentActivity?.also { baseActivity ->
            if (baseActivity.hasWindowFocus()) {
                baseActivity.runOnUiThread {
                    // This uses the same synthetic 400 as network failures, so the status code
                    // does not tell the two apart.
                    onError?.invoke(Response.error(400, "".toResponseBody()))
                }
            }
        }
    }

    internal fun backdoor() {
        // This calls onError directly with status 999, skipping the focus check and the UI-thread
        // posting used by the other handlers.
        onError?.invoke(Response.error(999, "".toResponseBody()))
    }

    private fun storeToken(token: String) {
        tokenService.setBearerToken(token)
    }
}
