/*
 * Wraps isPath of a single DeeplinkDestinationHandler as a function value taking a String,
 * nullable list and Uri and returning Boolean.
 */
package co.uk.dormefen.androidduo.services.deeplink

import android.net.Uri
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DestinationIsPathReference63(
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
     * Recovers the handler from the stored receiver and delegates directly, so the result is
     * whatever isPath returns for these arguments.
     */
    override fun invoke(
        p1: String,
        p2: List<String>?,
        p3: Uri,
    ): Boolean = (receiver as DeeplinkDestinationHandler).isPath(p1, p2, p3)
}
