// Stand-in for the Zendesk messaging SDK (zendesk.android, zendesk.messaging.android), which is
// not served; only what this project calls, written from its callers.
package zendesk.messaging.android

import android.content.Context
import android.content.Intent
import zendesk.android.messaging.Messaging
import zendesk.android.messaging.MessagingFactory

/**
 * Makes the default [Messaging]: it keeps the conversation fields in memory and opens
 * [MessagingActivity], a plain screen, as the conversation (there is no messaging server).
 */
class DefaultMessagingFactory : MessagingFactory {
    override fun create(context: Context, channelKey: String): Messaging = DefaultMessaging()

    private class DefaultMessaging : Messaging {
        private val conversationFields = mutableMapOf<String, Any>()

        override fun showMessaging(context: Context) {
            val intent = Intent(context, MessagingActivity::class.java)
            synchronized(conversationFields) {
                conversationFields.forEach { (id, value) ->
                    intent.putExtra(MessagingActivity.EXTRA_FIELD_PREFIX + id, value.toString())
                }
            }
            // Callers may pass the application context.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        override fun setConversationFields(fields: Map<String, Any>) {
            synchronized(conversationFields) { conversationFields.putAll(fields) }
        }

        override fun clearConversationFields() {
            synchronized(conversationFields) { conversationFields.clear() }
        }
    }
}
