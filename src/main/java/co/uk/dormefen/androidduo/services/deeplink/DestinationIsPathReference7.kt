/*
 * Turns isPath of one DeeplinkDestinationHandler into a (String, List<String>?, Uri) -> Boolean
 * value bound to that handler instance.
 */
package co.uk.dormefen.androidduo.services.deeplink

import android.net.Uri
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DestinationIsPathReference7(
    receiver: DeeplinkDestinationHandler,
) : FunctionReferenceImpl(
    3,
    receiver,
    DeeplinkDestinationHandler::class.java,
    "isPath",
    "isPath(Ljava/lang/String;Ljava/util/List;Landroid/net/Uri;)Z",
    0,
),
    Function3<String, List<String>?, Uri, Boolean>
{
    /**
     * Casts the receiver held by the base class back to the handler, then calls isPath with the
     * arguments in the same order.
     */
    override fun invoke(
        p1: String,
        p2: List<String>?,
        p3: Uri,
    ): Boolean = (receiver as DeeplinkDestinationHandler).isPath(p1, p2, p3)
}
