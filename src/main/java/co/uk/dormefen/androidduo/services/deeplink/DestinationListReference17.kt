/*
 * Adapts a DeeplinkDestinationHandler into a three-argument function returning its isPath(path,
 * segments, uri) result; segments may be null.
 */
package co.uk.dormefen.androidduo.services.deeplink

import android.net.Uri

internal class DestinationListReference17(private val receiver: DeeplinkDestinationHandler) :
	Function3<String, List<String>?, Uri, Boolean> {
	override fun invoke(path: String, segments: List<String>?, uri: Uri): Boolean =
			receiver.isPath(path, segments, uri)
}
