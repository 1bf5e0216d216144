/*
 * Routes each outcome of a Retrofit call whose body is a GlobalData to the caller's lambdas or to
 * Koin-injected handlers, logging every failure kind first. A success with success=false goes to
 * onError, or to the message handler when onError is null. For a success from the register
 * endpoint, the Authorization header and a seconds timestamp are stored before onSuccess runs. The
 * extension functions wrap a Result-based completion in this callback, and one of them chains a
 * second call after the first.
 */
package co.uk.dormefen.networkv4.client.factory

import android.util.Log
import co.uk.dormefen.networkv4.globaldatas.GenericResponse
import co.uk.dormefen.networkv4.globaldatas.GlobalData
import co.uk.dormefen.networkv4.globaldatas.waitingroom.WaitingRoomResponse
import co.uk.dormefen.networkv4.utils.Result
import co.uk.dormefen.networkv4.utils.flattenResult
import co.uk.dormefen.networkv4.utils.safeMapResult
import com.dormefen.kmmidentikit.repos.IWriteTimestampRepo
import com.dormefen.kmmidentikit.repos.IWriteTokenRepo
import com.google.gson.Gson
import okhttp3.ResponseBody.Companion.toResponseBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import retrofit2.Call
import retrofit2.Response
import java.io.IOException

class MyCallBackImpl<T : GlobalData<*>>(
    private val onSuccess: (Response<T>) -> Unit,
    private val onError: ((Response<T>) -> Unit)? = null,
    private val onUnauthenticated: ((Response<T>) -> Unit)? = null
) : MyCallback<T>(), KoinComponent {

    private val gson: Gson by inject()
    private val eventLogging: IEventLogging by inject()
    private val unauthenticatedLogout: IUnauthenticatedLogout by inject()
    private val errorHandler: IResponseErrorHandler by inject()
    private val serverError: IServerErrorHandler by inject()
    private val networkError: INetworkErrorHandler by inject()

    override fun success(response: Response<T>) {
        // The body is expected to be present here; !! throws if it is null.
        response.body()!!.let { responseBody ->
            if (responseBody.success) {
                if (response.raw().request.url.toString()
                        .contains("user/register.php")
                ) {
                    // A failure to store the token is only logged, so onSuccess still runs.
                    try {
                        setAuthorizationHeader(response)
                    } catch (e: Exception) {
                        Log.d("REGISTRATION_TOKEN", "Unable to store token: ${e.message}")
                    }
                }
                onSuccess(response)
            } else {
                // invoke returns Unit, which is non-null, so the fallback handler runs only when
                // onError itself is null.
                onError?.invoke(response) ?: errorHandler.responseErrorMessageHandler(responseBody.message)
            }
        }
    }

    private fun setAuthorizationHeader(response: Response<T>) {
        // A missing header stores an empty token rather than skipping the write.
        val token = response.headers()["Authorization"] ?: ""
        get<IWriteTokenRepo>(named("LegacyTokenService")).set(token)
        (object : KoinComponent {
            val value: IWriteTimestampRepo by inject()
        }).value.set(System.currentTimeMillis() / 1000)
    }

    override fun unauthenticated(call: Call<*>, response: Response<T>) {
        // Logout happens only when no onUnauthenticated lambda was given.
        onUnauthenticated?.invoke(response) ?: unauthenticatedLogout.logout()
    }

    override fun clientError(response: Response<T>) {
        eventLogging.onClientError(response)

        try {
            // 429 responses carry a waiting-room payload; other client errors carry a plain
            // message.
            if (response.code() == 429) {
                val errorResponse: WaitingRoomResponse =
                    gson.fromJson(response.errorBody()?.string(), WaitingRoomResponse::class.java)

                errorHandler.responseErrorWaitingRoomHandler(errorResponse.waitingRoom)
            } else {
                val errorResponse: GenericResponse =
                    gson.fromJson(response.errorBody()?.string(), GenericResponse::class.java)

                errorHandler.responseErrorMessageHandler(errorResponse.message)
            }
        } catch (e: Exception) {
            // Any parse failure, including a null error body, falls back to onError; if onError is
            // null, nothing further happens.
            onError?.invoke(response)
        }
    }

    override fun serverError(response: Response<T>) {
        eventLogging.onServerError(response)
        serverError.responseServerError(response, this.onError)
    }

    override fun networkError(e: IOException) {
        eventLogging.onNetworkError(e)
        networkError.responseNetworkError(this.onError)
    }

    override fun unexpectedError(t: Throwable) {
        eventLogging.onUnexpectedError(t)
        networkError.responseNetworkError(this.onError)
    }

    internal fun backdoor() {
        // Passes onError a synthesized response with code 999 and an empty body.
        onError?.invoke(Response.error(999, "".toResponseBody()))
    }
}

//Extension functions
fun <S : GlobalData<*>, F> MyCall<S>.enqueueForResult(
    onComplete: (Result<S, F?>) -> Unit,
    mapFailure: (Response<S>) -> Result.Failure<F>
) {
    // safeMapResult builds both the success and the error handler from the same arguments, so
    // every path reaches onComplete.
    this.enqueue(
        MyCallBackImpl(
            safeMapResult(onComplete, mapFailure),
            safeMapResult(onComplete, mapFailure)
        )
    )
}

fun <S : GlobalData<*>> MyCall<S>.enqueueForResult(
    onComplete: (Result<S, Unit>) -> Unit
) {
    this.enqueue(
        MyCallBackImpl(
            safeMapResult(onComplete),
            safeMapResult(onComplete)
        )
    )
}

fun <S1 : GlobalData<*>, S2 : GlobalData<*>> MyCall<S1>.enqueueForResultWith(
    other: MyCall<S2>,
    onComplete: (Result<Pair<S1, S2>, Unit>) -> Unit
) {
    // other is enqueued only from inside the first call's success handler, so the two requests run
    // one after another.
    this.enqueue(
        MyCallBackImpl(
            safeMapResult { res1 ->
                other.enqueueForResult { res2 ->
                    val flattened = Pair(res1, res2).flattenResult()
                    onComplete(flattened)
                }
            },
            safeMapResult {
                // A failure of the first call reports Result.unitFailure, and other is never
                // enqueued.
                onComplete(Result.unitFailure)
            }
        )
    )
}
