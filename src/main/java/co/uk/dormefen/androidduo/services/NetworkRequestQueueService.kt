/*
 * Relays queue notifications from the network layer to LiveData observers. postValue lets any
 * thread call it.
 */
package co.uk.dormefen.androidduo.services

import androidx.lifecycle.MutableLiveData
import co.uk.dormefen.networkv4.services.INetworkRequestQueue

class NetworkRequestQueueService : INetworkRequestQueue {
    val requestQueued = MutableLiveData<Boolean?>()

    override fun setRequestQueued(value: Boolean?) = requestQueued.postValue(value)
}
