/*
 * Adapts the handler's isPath check into a Function3 value that returns a Boolean.
 */
package co.uk.dormefen.androidduo.services.deeplink

import android.net.Uri

internal class DestinationList49(
  private val `receiver`: DeeplinkDestinationHandler,
) : Function3<String, List<String>?, Uri, Boolean> {
  /**
   * A null list reaches isPath as null, and the result is returned unchanged.
   */
  public override fun invoke(p1: String, p2: List<String>?, p3: Uri): Boolean = receiver.isPath(p1, p2, p3)
}
