// Stand-in for the Zendesk messaging SDK (zendesk.android, zendesk.messaging.android), which is
// not served; only what this project calls, written from its callers.
package zendesk.android

/** Called with the error of a call that failed. */
fun interface FailureCallback<E> {
    fun onFailure(cause: E)
}
