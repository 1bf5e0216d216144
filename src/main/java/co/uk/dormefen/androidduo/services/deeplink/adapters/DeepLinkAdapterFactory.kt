/*
 * Picks the adapter that reads the deep link from an incoming intent, checking the "uri" string
 * extra first, then the "deeplink" extra, then the intent's data Uri.
 */
package co.uk.dormefen.androidduo.services.deeplink.adapters

import android.content.Intent

class DeepLinkAdapterFactory {

    companion object {
        fun getAdapter(data: Intent) : IDeepLinkAdapter? {
            // The order sets precedence, so an intent carrying both extras gets the Uri adapter;
            // with none of the three present, null is returned.
            return if (data.getStringExtra("uri") != null) {
                NotificationDeepLinkUriAdapter()
            } else if (data.getStringExtra("deeplink") != null) {
                NotificationDeepLinkDataAdapter()
            } else if (data.data != null) {
                DeepLinkDataAdapter()
            } else {
                null
            }
        }
    }
}
