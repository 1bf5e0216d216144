package co.uk.dormefen.corecommon.utils

import android.net.Uri

/**
 * Builds a path string with the given query parameters, replacing any existing query, using [Uri.Builder].
 */
object PathWithQueryAdapter {

    fun adapt(path: String, params: List<Pair<String, String>>): String {
        // Any query already in path is discarded. For example, "/offers?a=1" with [("q","x y")]
        // gives "/offers?q=x%20y", because values are percent-encoded.
        val uriBuilder = Uri.parse(path).buildUpon().clearQuery()
        params.forEach { (name, value) -> uriBuilder.appendQueryParameter(name, value) }
        return uriBuilder.build().toString()
    }
}
