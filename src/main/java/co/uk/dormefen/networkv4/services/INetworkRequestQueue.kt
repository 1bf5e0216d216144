package co.uk.dormefen.networkv4.services

/**
 * Implement this interface on a class to handle when a request is queued.
 */
interface INetworkRequestQueue {
    /**
     * NetworkQueueService passes true when a request is queued and null when the queue ends.
     */
    fun setRequestQueued(value: Boolean?)
}
