/*
 * Asks the chat intent provider to open Zendesk messaging in the fragment's context, and passes an
 * empty lambda as the first callback.
 */
package co.uk.dormefen.androidduo.main.account

import zendesk.android.Zendesk

/**
 * Starts Chat help flow.
 */
internal suspend fun AbstractAccountSettingsFragment.showChatHelp() {
    chatIntentProvider.provide(
        { },
        {
            Zendesk.instance.messaging.showMessaging(requireContext())
        },
        true,
    )
}
