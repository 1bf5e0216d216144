/*
 * Opens the FAQ screen by asking the activity's provider for an intent and then starting it.
 */
package co.uk.dormefen.androidduo.main

/**
 * Display FAQ Activity
 */
class MainActivityFaqAction(
    private val activity: MainActivity
) {
    suspend fun run() {
        val faqIntent = activity.faqIntentProvider.provide()
        activity.startActivity(faqIntent)
    }
}
