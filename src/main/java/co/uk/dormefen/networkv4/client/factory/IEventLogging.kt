/*
 * Callbacks for reporting failures: error responses classed as client or server errors, I/O
 * failures, and any other throwable.
 */
package co.uk.dormefen.networkv4.client.factory

import co.uk.dormefen.networkv4.globaldatas.GlobalData

import java.io.IOException

import retrofit2.Response

interface IEventLogging {
    fun <T:GlobalData<*>> onClientError(errorResponse: Response<T>)

    fun <T:GlobalData<*>> onServerError(errorResponse: Response<T>)

    fun onNetworkError(e: IOException)

    fun onUnexpectedError(t: Throwable)
}
