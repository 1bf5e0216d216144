/*
 * Binds a receiver so this Function3 forwards a String, an optional string list and a Uri to
 * DeeplinkDestinationHandler.isPath.
 */
package co.uk.dormefen.androidduo.services.deeplink

import android.net.Uri
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 3 and the signature string must match isPath taking a String, List and Uri and returning a
 * boolean.
 */
internal class IsPathReference29(receiver: Any?) : FunctionReferenceImpl(3, receiver, DeeplinkDestinationHandler::class.java, "isPath", "isPath(Ljava/lang/String;Ljava/util/List;Landroid/net/Uri;)Z", 0), Function3<String, List<String>?, Uri, Boolean> {
    override fun invoke(p1: String, p2: List<String>?, p3: Uri): Boolean = (this.receiver as DeeplinkDestinationHandler).isPath(p1, p2, p3)
}
