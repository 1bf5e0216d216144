// Stand-in for the Zendesk messaging SDK (zendesk.android, zendesk.messaging.android), which is
// not served; only what this project calls, written from its callers.
package zendesk.android

import android.content.Context
import android.os.Handler
import android.os.Looper
import zendesk.android.messaging.Messaging
import zendesk.android.messaging.MessagingFactory
import zendesk.logger.Logger

/**
 * Entry point of the messaging SDK. [initialize] sets up the one instance that [instance] and
 * [getInstance] return; there is no server, so it succeeds for any channel key that is not blank.
 * Callbacks run on the main thread.
 */
class Zendesk private constructor(
    val messaging: Messaging,
) {

    /** Signs the current user out of messaging; there is no server, so it always succeeds. */
    fun logoutUser(successCallback: SuccessCallback<Unit>, failureCallback: FailureCallback<Throwable>) {
        messaging.clearConversationFields()
        Logger.d(TAG, "user logged out")
        mainHandler.post { successCallback.onSuccess(Unit) }
    }

    companion object {
        private const val TAG = "Zendesk"
        private val mainHandler = Handler(Looper.getMainLooper())

        @Volatile
        private var current: Zendesk? = null

        /** The instance set up by [initialize]; throws before that. */
        @get:JvmName("instance")
        val instance: Zendesk
            get() = current ?: throw IllegalStateException("Zendesk.initialize has not been called")

        @JvmStatic
        fun getInstance(): Zendesk = instance

        @JvmStatic
        fun initialize(
            context: Context,
            channelKey: String,
            successCallback: SuccessCallback<Zendesk>,
            failureCallback: FailureCallback<Throwable>,
            messagingFactory: MessagingFactory,
        ) {
            if (channelKey.isBlank()) {
                mainHandler.post { failureCallback.onFailure(IllegalArgumentException("The channel key is blank")) }
                return
            }
            val zendesk = Zendesk(messagingFactory.create(context.applicationContext, channelKey))
            current = zendesk
            Logger.d(TAG, "initialized")
            mainHandler.post { successCallback.onSuccess(zendesk) }
        }
    }
}
