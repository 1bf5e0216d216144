/*
 * Rebuilds an offer deeplink from the URI path and its offer query parameter, dropping all other
 * parameters; it returns null when either the path or the offer value is missing.
 */
package co.uk.dormefen.androidduo.services.deeplink

import android.net.Uri
import co.uk.dormefen.corecommon.utils.PathWithQueryAdapter
import org.koin.core.component.KoinComponent

class OfferDeeplinkDestinationHandler : KoinComponent {

    fun getOfferDeeplink(uri: Uri): String? {
        val path = uri.path
        if (path != null) {
            val offerSlug = uri.getQueryParameter(OFFER_BUNDLE_PARAM)
            if (offerSlug != null) {
                return PathWithQueryAdapter.adapt(path, listOf(Pair(OFFER_BUNDLE_PARAM, offerSlug)))
            }
        }
        return null
    }

    companion object{
        const val OFFER_BUNDLE_PARAM = "offer"
    }
}
