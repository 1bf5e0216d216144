/*
 * Call abstraction over GlobalData responses: enqueue with a callback, cancel, or clone.
 */
package co.uk.dormefen.networkv4.client.factory

import co.uk.dormefen.networkv4.globaldatas.GlobalData

interface MyCall<T: GlobalData<*>> {
    fun enqueue(callback: MyCallBackImpl<T>)
    fun cancel()

    fun clone(): MyCall<T>
}
