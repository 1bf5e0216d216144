/*
 * Pulls a deep-link Uri from an intent using whichever adapter the factory selects, returning null
 * when none matches.
 */
package co.uk.dormefen.androidduo.services.deeplink

import android.content.Intent
import android.net.Uri
import co.uk.dormefen.androidduo.services.deeplink.adapters.DeepLinkAdapterFactory

class DestinationDataService() {

    fun extractDeepLink(intent: Intent) : Uri? {
        val adapter = DeepLinkAdapterFactory.getAdapter(intent)
        return adapter?.getDeepLinkUri(intent)
    }
}
