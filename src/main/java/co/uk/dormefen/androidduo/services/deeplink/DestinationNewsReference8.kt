/*
 * Binds assembleNewsDestination of one DeeplinkDestinationHandler as a (Context, Uri) -> Intent
 * function value, so callers can hold the builder without naming the handler.
 */
package co.uk.dormefen.androidduo.services.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DestinationNewsReference8(
    receiver: DeeplinkDestinationHandler,
) : FunctionReferenceImpl(
    2,
    receiver,
    DeeplinkDestinationHandler::class.java,
    "assembleNewsDestination",
    "assembleNewsDestination(Landroid/content/Context;Landroid/net/Uri;)Landroid/content/Intent;",
    0,
),
    Function2<Context, Uri, Intent>
{
    /**
     * Forwards the context and uri to the bound handler and returns the Intent it builds.
     */
    override fun invoke(
        p1: Context,
        p2: Uri,
    ): Intent = (receiver as DeeplinkDestinationHandler).assembleNewsDestination(p1, p2)
}
