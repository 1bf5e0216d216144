/*
 * Adapts a DeeplinkDestinationHandler into a two-argument function whose Intent comes from
 * assemblePersonalInformationDestination, called with the same context and uri it receives.
 */
package co.uk.dormefen.androidduo.services.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class DestinationListReference18(private val receiver: DeeplinkDestinationHandler) :
	Function2<Context, Uri, Intent> {
	override fun invoke(context: Context, uri: Uri): Intent =
			receiver.assemblePersonalInformationDestination(context, uri)
}
