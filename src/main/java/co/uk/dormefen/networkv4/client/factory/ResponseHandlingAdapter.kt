/*
 * Retrofit plumbing that lets service methods return MyCall. The factory picks out MyCall return
 * types and wraps each Retrofit Call in a MyCallAdapter. That adapter sorts each outcome by HTTP
 * status or exception type into one MyCallBackImpl method, run on Retrofit's callback executor. It
 * sends status 600 to NetworkQueueService to be requeued, and it records details of every response
 * it receives.
 */
package co.uk.dormefen.networkv4.client.factory

import co.uk.dormefen.networkv4.globaldatas.GlobalData
import co.uk.dormefen.networkv4.services.NetworkQueueService
import co.uk.dormefen.androidduo.utils.saveAPIDetailsEntry

import java.io.EOFException
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Calendar
import java.util.concurrent.Executor

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class ResponseHandlingAdapter : KoinComponent {
    class ErrorHandlingCallAdapterFactory : CallAdapter.Factory() {
        override fun get(
            returnType: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): CallAdapter<*, *>? {
            // Returning null tells Retrofit that this factory does not handle the type, so
            // Retrofit tries the other factories.
            if (getRawType(returnType) != MyCall::class.java) {
                return null
            }
            // A raw MyCall has no body type to decode into, so it fails here with an
            // IllegalStateException.
            check(returnType is ParameterizedType) {
                "MyCall must have generic type (e.g., MyCall<ResponseBody>)"
            }
            // For MyCall<Foo> this yields Foo, the type the converter decodes the body into.
            val responseType = getParameterUpperBound(0, returnType)
            // The cast throws if Retrofit was built without a callback executor.
            val callbackExecutor = retrofit.callbackExecutor() as Executor
            return ErrorHandlingCallAdapter<GlobalData<*>>(
                responseType,
                callbackExecutor
            )
        }

        private class ErrorHandlingCallAdapter<R : GlobalData<*>>(
            private val responseType: Type,
            private val callbackExecutor: Executor
        ) : CallAdapter<R, MyCall<R>> {
            override fun responseType(): Type {
                return responseType
            }

            override fun adapt(call: Call<R>): MyCall<R> {
                return MyCallAdapter<R>(call, callbackExecutor)
            }
        }
    }

    class MyCallAdapter<T : GlobalData<*>>(
        private val call: Call<T>,
        private val callbackExecutor: Executor,
    ) : KoinComponent, MyCall<T> {
        private companion object {
            @Deprecated("Used NetworkQueueService")
            private const val NETWORK_RETRY_DELAY: Long = 3 * 1000
        }

        /**
         * Koin resolves this lazily on first use, which happens only for a 600 response.
         */
        private val networkQueueService by inject<NetworkQueueService>()

        override fun cancel() {
            call.cancel()
        }

        /** handle a failed network request */
        internal fun onNetworkFailure(callback: MyCallBackImpl<T>) {
            networkQueueService.requeue(this, callback)
        }

        override fun enqueue(callback: MyCallBackImpl<T>) {
            call.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    val code = response.code()
                    // The order matters here: 401 is tested before the 400..499 range, so it
                    // reaches unauthenticated rather than clientError. For example, 404 goes to
                    // clientError, 503 goes to serverError, and 100 falls through to
                    // unexpectedError.
                    if (code in 200..399) {
                        callbackExecutor.execute { callback.success(response) }
                    } else if (code == 401) {
                        callbackExecutor.execute { callback.unauthenticated(call, response) }
                    } else if (code in 400..499) {
                        callbackExecutor.execute { callback.clientError(response) }
                    } else if (code in 500..599) {
                        callbackExecutor.execute { callback.serverError(response) }
                    } else if (code == 600) {
                        // Unlike the other branches, this runs directly on the response thread and
                        // not on the callback executor.
                        onNetworkFailure(callback)
                    } else {
                        callbackExecutor.execute {
                            callback.unexpectedError(RuntimeException("Unexpected response $response"))
                        }
                    }
                    // record the API call details with the current time
                    saveAPIDetailsEntry(response, Calendar.getInstance().timeInMillis)
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    // EOFException is an IOException but is excluded here, so it goes to
                    // unexpectedError instead of networkError.
                    val networkError = t is IOException && t !is EOFException
                    if (networkError) {
                        callbackExecutor.execute { callback.networkError(t as IOException) }
                    } else {
                        callbackExecutor.execute { callback.unexpectedError(t) }
                    }
                }
            })
        }

        override fun clone(): MyCall<T> {
            // A Retrofit Call can run only once, so a clone wraps a fresh copy of the call with
            // the same executor.
            return MyCallAdapter(call.clone(),callbackExecutor)
        }
    }
}
