// Stand-in for the Zendesk messaging SDK (zendesk.android, zendesk.messaging.android), which is
// not served; only what this project calls, written from its callers.
package zendesk.android

/** Called with the result of a call that succeeded. */
fun interface SuccessCallback<T> {
    fun onSuccess(value: T)
}
