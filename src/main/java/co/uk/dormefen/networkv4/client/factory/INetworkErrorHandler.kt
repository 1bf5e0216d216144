/*
 * Reacts to network failures, taking an optional callback that receives the typed response.
 */
package co.uk.dormefen.networkv4.client.factory

import co.uk.dormefen.networkv4.globaldatas.GlobalData

import retrofit2.Response

interface INetworkErrorHandler {
    fun<T: GlobalData<*>> responseNetworkError(onError:((Response<T>) -> Unit)?)
}
