/*
 * Decides which FAQ screen intent to return by reading a remote flag. If the flag is set and true,
 * it logs an analytics event and returns the Zendesk help centre intent; otherwise it returns the
 * in-app FAQ activity intent. Because provide is a suspend function, callers need a coroutine.
 */
package co.uk.dormefen.androidduo.other.faq

import android.content.Intent

import co.uk.dormefen.androidduo.other.faq.viewmodel.FAQActivityIntentProvider
import co.uk.dormefen.androidduo.zendesk.ZendeskHelpCenterIntentProvider
import co.uk.dormefen.kmmflagkit.IFlagProvider
import co.uk.dormefen.kmmflagkit.asBool

import com.dormefen.kmmlumberjack.IAnalyticsLogger
import com.dormefen.kmmlumberjack.LumberjackEvents

class FAQIntentProvider(
    private val flagProvider: IFlagProvider,
    private val zendeskHelpCenterIntentProvider: ZendeskHelpCenterIntentProvider,
    private val faqActivityIntentProvider: FAQActivityIntentProvider,
    private val analyticsLogger: IAnalyticsLogger,
) {
    suspend fun provide(): Intent {
        val zendeskFAQSupportFlag = flagProvider.provideFlag(ZENDESK_FAQ_ANDROID)
        // A null flag (not provided) is treated the same as false and falls back to the in-app
        // FAQ.
        return if (zendeskFAQSupportFlag != null && zendeskFAQSupportFlag.asBool()) {
            // The event is logged once per call, and only on the Zendesk path.
            analyticsLogger.logEvent(LumberjackEvents.custom(ZENDESK_FAQ_ANDROID_ANALYTICS))
            zendeskHelpCenterIntentProvider.invoke()
        } else {
            faqActivityIntentProvider.invoke()
        }
    }

    companion object {
        const val ZENDESK_FAQ_ANDROID = "zendeskFAQ_Android"
        const val ZENDESK_FAQ_ANDROID_ANALYTICS = "zendesk_logged_out_faq_event"
    }
}
