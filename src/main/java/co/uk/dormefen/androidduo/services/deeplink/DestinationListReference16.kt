/*
 * Adapts a DeeplinkDestinationHandler into a two-argument function that builds an Intent by
 * passing context and uri to assembleCategoryPageDestination.
 */
package co.uk.dormefen.androidduo.services.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class DestinationListReference16(private val receiver: DeeplinkDestinationHandler) :
	Function2<Context, Uri, Intent> {
	override fun invoke(context: Context, uri: Uri): Intent =
			receiver.assembleCategoryPageDestination(context, uri)
}
