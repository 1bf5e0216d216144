package co.uk.dormefen.androidduo.services.deeplink

import android.content.Intent
import co.uk.dormefen.corecommon.utils.PathWithQueryAdapter

class WebDeeplinkAppenderService {

    /**
     * Appends the deeplink carried in the intent extras to the url as a query
     * parameter; returns the url unchanged when there is no deeplink or it
     * cannot be adapted.
     */
    fun appendDeeplinkIfAvailable(
        url: String,
        intentData: Intent,
    ): String {
        val deeplink = getIfDeeplink(intentData)
        deeplink ?: return url
        // The adapter may return null; the original url is kept in that case.
        return PathWithQueryAdapter.adapt(
            url,
            listOf(
                Pair(ENCODED_DEEPLINK_PATH_PARAM, deeplink),
            ),
        ) ?: url
    }

    private fun getIfDeeplink(intentData: Intent): String? {
        // The same key names the intent extra read here and the query parameter added to the url.
        return intentData.extras?.getString(ENCODED_DEEPLINK_PATH_PARAM)
    }

    companion object {
        const val ENCODED_DEEPLINK_PATH_PARAM = "deeplink"
    }
}
