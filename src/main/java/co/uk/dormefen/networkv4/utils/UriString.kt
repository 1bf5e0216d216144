/*
 * Keeps a string together with the Uri parsed from it, in a serializable form.
 */
package co.uk.dormefen.networkv4.utils

import android.net.Uri
import java.io.Serializable

data class UriString(val asString: String, val asUri: Uri): Serializable {

    constructor(value: String): this(value, Uri.parse(value))
}
