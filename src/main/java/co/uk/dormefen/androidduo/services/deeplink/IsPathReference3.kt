/*
 * Wraps a receiver as a Function3 that runs DeeplinkDestinationHandler.isPath on a String, a
 * nullable list of strings and a Uri.
 */
package co.uk.dormefen.androidduo.services.deeplink

import android.net.Uri
import kotlin.jvm.internal.FunctionReferenceImpl

internal class IsPathReference3(receiver: Any?) : FunctionReferenceImpl(3, receiver, DeeplinkDestinationHandler::class.java, "isPath", "isPath(Ljava/lang/String;Ljava/util/List;Landroid/net/Uri;)Z", 0), Function3<String, List<String>?, Uri, Boolean> {
    /**
     * The receiver is cast on each call, so a wrong type fails only when invoked.
     */
    override fun invoke(p1: String, p2: List<String>?, p3: Uri): Boolean = (this.receiver as DeeplinkDestinationHandler).isPath(p1, p2, p3)
}
