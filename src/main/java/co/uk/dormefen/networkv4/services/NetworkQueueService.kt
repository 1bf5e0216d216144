package co.uk.dormefen.networkv4.services

import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.client.factory.ResponseHandlingAdapter
import co.uk.dormefen.networkv4.globaldatas.GlobalData

import java.util.concurrent.ConcurrentLinkedQueue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Holds queued requests until they are either retried or cancelled.
 */
class NetworkQueueService: KoinComponent {
	private val queue: ConcurrentLinkedQueue<Entry<*>> = ConcurrentLinkedQueue()
	private val requestQueued : INetworkRequestQueue by inject()

	data class Entry<T: GlobalData<*>>(
		val adapter: ResponseHandlingAdapter.MyCallAdapter<T>,
		val callback: MyCallBackImpl<T>
	)
	{
		fun call(){
			// Enqueues a clone, so the stored adapter itself is never enqueued here.
			adapter.clone().enqueue(callback)
		}
	}

	/**
	 * Adds the request to a queue until you either retry or cancel.
	 *
	 * @param adapter represents the original call that can be cloned and re-enqueued.
	 * @param callback the callback which handles the response.
	 */
	fun <T: GlobalData<*>> requeue(adapter: ResponseHandlingAdapter.MyCallAdapter<T>, callback: MyCallBackImpl<T>)
	{
		queue.add(Entry(adapter, callback))

		requestQueued.setRequestQueued(true)
	}

	fun finish(){
		queue.clear()

		// Passes null rather than false to signal the queue has ended.
		requestQueued.setRequestQueued(null)
	}

	/**
	 * End the service with a cancellation.
	 *
	 * This will clear the queue, and indicate that the queue has ended.
	 */
	fun cancel(){
		finish()
	}

	/**
	 * End the service with a retry attempt
	 *
	 * This will clear the queue and re call each queued request on a background thread.
	 */
	fun retry(){
		// Blocks the caller until every launched call() has returned.
		runBlocking(Dispatchers.IO) {
			// Only builds launch lambdas; nothing starts until they are invoked below.
			generateSequence { queue.poll() }.map {

				{ launch { it.call() } }
			}.toList().also {
				// Drained before launching, so entries requeued while retrying stay for the next
				// round.

				it.forEach { it.invoke() }
			}
		}
	}
}
