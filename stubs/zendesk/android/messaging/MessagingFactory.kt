// Stand-in for the Zendesk messaging SDK (zendesk.android, zendesk.messaging.android), which is
// not served; only what this project calls, written from its callers.
package zendesk.android.messaging

import android.content.Context

/** Makes the [Messaging] of an initialised [zendesk.android.Zendesk]. */
interface MessagingFactory {
    fun create(context: Context, channelKey: String): Messaging
}
