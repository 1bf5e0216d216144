/*
 * Reads the deep link straight from the intent's data Uri and logs a deep-link analytics event
 * when that Uri is non-null and passes the host check.
 */
package co.uk.dormefen.androidduo.services.deeplink.adapters

import android.content.Intent
import android.net.Uri

import co.uk.dormefen.androidduo.analytics.logDeepLinkEvent

class DeepLinkDataAdapter : IDeepLinkAdapter {

    /**
     * Extracts the uri from the data property of the intent.
     */
    override fun retrieveDeepLinkFromIntent(intent: Intent) : Uri? {
        val data = intent.data
        // Logging happens before any filtering, and the Uri is returned unvalidated, so the host
        // check that decides use is left to getDeepLinkUri.
        logDeepLinkAccessEvent(data)
        return data
    }
    private fun logDeepLinkAccessEvent(deeplink: Uri?) {
        if (deeplink != null && isDeepLink(deeplink)) {
            logDeepLinkEvent(deeplink)
        }
    }
}
