/*
 * Opens Zendesk messaging through the activity's chat intent provider.
 */
package co.uk.dormefen.androidduo.main

import zendesk.android.Zendesk

/**
 * Display Zendesk Chat
 */
class MainActivityShowChat(private val activity: MainActivity) {

    suspend fun run() {
        // The first callback does nothing, and the second shows Zendesk messaging from this
        // activity.
        activity.chatIntentProvider.provide(
            {},
            {
                Zendesk.instance.messaging.showMessaging(activity)
            }, true
        )
    }
}
