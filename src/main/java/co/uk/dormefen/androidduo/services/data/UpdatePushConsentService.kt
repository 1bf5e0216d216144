/*
 * Sends the user's push-marketing consent to the consent client as an integer flag, logging and
 * swallowing any failure so callers never receive an exception.
 */
package co.uk.dormefen.androidduo.services.data

import android.util.Log
import co.uk.dormefen.androidduo.services.getUserId
import co.uk.dormefen.androidduo.utils.asInt
import co.uk.dormefen.networkv4.client.MarketingConsentClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UpdatePushConsentService : IUpdatePushConsentService, KoinComponent {
    private val client: MarketingConsentClient by inject()

    override suspend fun updatePushConsent(isEnabled: Boolean) {
        runCatching {
            client.updatePush(getUserId(), isEnabled.asInt())
        }.onFailure {
            // A failure without a message is logged as an empty string.
            Log.e("API_ERROR", it.message.orEmpty())
        }
    }
}
