// Stand-in for the Zendesk messaging SDK (zendesk.android, zendesk.messaging.android), which is
// not served; only what this project calls, written from its callers.
package zendesk.android.messaging

import android.content.Context

/** The messaging (chat) part of [zendesk.android.Zendesk]. */
interface Messaging {
    /** Opens the conversation screen. */
    fun showMessaging(context: Context)

    /** Sets the fields sent with the conversation, by field id. */
    fun setConversationFields(fields: Map<String, Any>)

    /** Removes every field set by [setConversationFields]. */
    fun clearConversationFields()
}
