/*
 * Holds network calls for sending again later and signals through LiveData whether any are
 * waiting. requeue stores an adapter with its callback and posts true. retry drains the queue and
 * enqueues each call again, while finish and cancel drop everything and post null.
 */
package co.uk.dormefen.androidduo.services

import androidx.lifecycle.MutableLiveData
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.androidduo.client.factory.ResponseHandlingAdapter.MyCallAdapter
import co.uk.dormefen.androidduo.globaldatas.GlobalData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.concurrent.ConcurrentLinkedQueue

class NetworkQueueService {
    data class Entry<T> (
        val adapter: MyCallAdapter<T>,
        val callback: MyCallBackImpl<T>
    ) where T : GlobalData<*> {
        fun call() {
            adapter.clone().enqueue(callback)
        }
    }

    private val queue: ConcurrentLinkedQueue<Entry<*>> = ConcurrentLinkedQueue()
    val requestQueued =  MutableLiveData<Boolean?>()

    fun <T : GlobalData<*>> requeue(adapter: MyCallAdapter<T>, callback: MyCallBackImpl<T>) {
        queue.add(Entry(adapter, callback))
        requestQueued.postValue(true)
    }

    fun finish() {
        queue.clear()
        requestQueued.postValue(null)
    }

    fun cancel() = finish()

    fun retry() {
        // runBlocking waits until every launched child has enqueued its call, so retry returns
        // only once all sends are started; responses still arrive through the callbacks.
        runBlocking(Dispatchers.IO) {
            // Takes the queued requests out of the queue before sending. Requests requeued during the
            // retry then wait for the next retry.
            val entries = generateSequence { queue.poll() }.toList()
            val calls = entries.map { { it.call() } }
            for (call in calls) {
                launch { call() }
            }
        }
    }
}
