/*
 * Declares the six outcome handlers a response callback must cover: a successful response, an
 * unauthenticated reply, client and server errors, I/O failures, and any other throwable.
 */
package co.uk.dormefen.networkv4.client.factory

import co.uk.dormefen.networkv4.globaldatas.GlobalData
import retrofit2.Call
import retrofit2.Response
import java.io.IOException

abstract class MyCallback<G : GlobalData<*>> {
    abstract fun success(response: Response<G>)
    abstract fun unauthenticated(call: Call<*>, response: Response<G>)
    abstract fun clientError(response: Response<G>)
    abstract fun serverError(response: Response<G>)
    abstract fun networkError(e: IOException)
    abstract fun unexpectedError(t: Throwable)
}
