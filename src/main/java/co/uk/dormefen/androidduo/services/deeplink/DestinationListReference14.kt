/*
 * Adapts a DeeplinkDestinationHandler into a two-argument function producing the Intent that
 * assembleFlexibleDestination builds from the given context and uri.
 */
package co.uk.dormefen.androidduo.services.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class DestinationListReference14(private val receiver: DeeplinkDestinationHandler) :
	Function2<Context, Uri, Intent> {
	override fun invoke(context: Context, uri: Uri): Intent =
			receiver.assembleFlexibleDestination(context, uri)
}
