/*
 * Handles a failed server response, optionally passing that same response to a nullable callback.
 */
package co.uk.dormefen.networkv4.client.factory

import co.uk.dormefen.networkv4.globaldatas.GlobalData

import retrofit2.Response

interface IServerErrorHandler {
    fun <T: GlobalData<*>> responseServerError(response: Response<T>, onError:((Response<T>) -> Unit)?)
}
