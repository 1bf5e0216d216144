/*
 * Chooses between two chat paths from a remote flag. When the zendeskChat_Android flag is on,
 * provide configures or resets the messaging fields according to loggedIn, runs the chat callback
 * and logs an analytics event. When the flag is off, it only runs the live chat callback.
 */
package co.uk.dormefen.androidduo.main.account

import co.uk.dormefen.androidduo.zendesk.configureZendeskMessagingFields
import co.uk.dormefen.androidduo.zendesk.resetZendeskMessagingFields
import co.uk.dormefen.kmmflagkit.Flag
import co.uk.dormefen.kmmflagkit.IFlagProvider
import co.uk.dormefen.kmmflagkit.asBool
import com.dormefen.kmmlumberjack.IAnalyticsLogger
import com.dormefen.kmmlumberjack.LumberjackEvents

class ChatIntentProvider(
    private val flagProvider: IFlagProvider,
    private val analyticsLogger: IAnalyticsLogger
) {

    companion object {
        const val ZENDESK_CHAT_ANDROID = "zendeskChat_Android"
        const val ZENDESK_LOGGED_IN_CHAT_ANALYTICS = "zendesk_logged_in_chat_event"
        const val ZENDESK_LOGGED_OUT_CHAT_ANALYTICS = "zendesk_logged_out_chat_event"
    }

    suspend fun provide(
        onLiveChat: () -> Unit,
        onZendeskChat: () -> Unit,
        loggedIn: Boolean = false
    ) {
        // The flag is read afresh on every call, so a changed flag takes effect on the next
        // request.
        when (zendeskChatIsAvailable()) {
            true -> {
                configureMessagingFields(loggedIn)
                onZendeskChat()
                // The event is logged after the chat callback returns, and only on the flag path.
                logEvent(loggedIn)
            }

            false -> onLiveChat()
        }
    }

    suspend fun zendeskChatIsAvailable(): Boolean {
        val flag: Flag? = flagProvider.provideFlag(ZENDESK_CHAT_ANDROID)
        // A missing flag or a null asBool result gives false, which leads to the live chat path.
        return flag?.asBool() ?: false
    }

    /**
     * Logged-in users get their fields configured, and logged-out users get them reset.
     */
    private fun configureMessagingFields(loggedIn: Boolean) = when (loggedIn) {
        true -> configureZendeskMessagingFields()
        else -> resetZendeskMessagingFields()
    }

    private fun logEvent(loggedIn: Boolean) {
        // The custom event name depends only on loggedIn.
        val analyticsEvent = if (loggedIn) {
            ZENDESK_LOGGED_IN_CHAT_ANALYTICS
        } else {
            ZENDESK_LOGGED_OUT_CHAT_ANALYTICS
        }
        analyticsLogger.logEvent(LumberjackEvents.custom(analyticsEvent))
    }
}
