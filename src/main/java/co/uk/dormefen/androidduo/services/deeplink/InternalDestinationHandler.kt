/*
 * Resolves an in-app deeplink string to an Intent. A null string returns null at once; otherwise
 * ConstructDeeplinkUrl builds the URL and DeeplinkDestinationHandler resolves it, possibly also to
 * null.
 */
package co.uk.dormefen.androidduo.services.deeplink

import android.content.Intent
import co.uk.dormefen.androidduo.utils.ConstructDeeplinkUrl
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class InternalDestinationHandler : KoinComponent {
    private val destinationHandler: DeeplinkDestinationHandler by inject()

    suspend fun getDeeplinkIntent(deeplink: String?): Intent? {
        val deeplinkToUrl = ConstructDeeplinkUrl.constructDeeplinkUrl(deeplink ?: return null)
        return destinationHandler.composeDeepLinkDestination(deeplinkToUrl)
    }
}
