// Stand-in for the Zendesk messaging SDK (zendesk.android, zendesk.messaging.android), which is
// not served; only what this project calls, written from its callers.
package zendesk.messaging.android

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout

/**
 * The conversation screen of the stand-in: an empty screen (there is no messaging server to talk
 * to). The conversation fields come as extras named [EXTRA_FIELD_PREFIX] + field id. While it is
 * in front, messaging push messages are not shown as notifications.
 */
class MessagingActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
    }

    override fun onResume() {
        super.onResume()
        isVisible = true
    }

    override fun onPause() {
        isVisible = false
        super.onPause()
    }

    companion object {
        const val EXTRA_FIELD_PREFIX = "zendesk.messaging.field."

        /** True while a conversation screen is in front. */
        @Volatile
        internal var isVisible = false
            private set
    }
}
