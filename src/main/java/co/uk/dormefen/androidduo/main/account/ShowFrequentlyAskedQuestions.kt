/*
 * Opens the FAQ screen with the intent from the provider, then logs the matching analytics event.
 */
package co.uk.dormefen.androidduo.main.account

import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent

/**
 * Starts Frequently Asked Questions flow.
 */
internal suspend fun AbstractAccountSettingsFragment.showFrequentlyAskedQuestions() {
    startActivity(faqIntentProvider.provide())
    // This line runs only after startActivity returns without throwing.
    logEvent(AnalyticsEvent.ProfileFrequentlyAskedQuestionsSelected)
}
