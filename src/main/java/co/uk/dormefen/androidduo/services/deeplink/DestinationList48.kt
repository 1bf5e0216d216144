/*
 * Adapts one DeeplinkDestinationHandler method into a Function2 value over a Context and a Uri.
 */
package co.uk.dormefen.androidduo.services.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class DestinationList48(
  private val `receiver`: DeeplinkDestinationHandler,
) : Function2<Context, Uri, Intent> {
  /**
   * The returned Intent comes straight from assembleHomeDestination, with nothing added here.
   */
  public override fun invoke(p1: Context, p2: Uri): Intent = receiver.assembleHomeDestination(p1, p2)
}
