/*
 * Holds a URI as both text and parsed form; Java serialization stores only the text.
 */
package co.uk.dormefen.androidduo.utils

import android.net.Uri
import java.io.Serializable

data class UriString(val asString: String, @Transient val asUri: Uri) : Serializable {
    private fun readResolve(): Any = UriString(asString, Uri.parse(asString))
}
