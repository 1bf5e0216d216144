/*
 * Web screen that gives its base class a fragment tag and a page URL built from a string resource
 * plus the id extra from the launching intent.
 */
package co.uk.dormefen.androidduo.main.flexible

import android.net.Uri
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.uiutils.WebHybridCommonActivity

class WebFlexibleActivity : WebHybridCommonActivity() {

    companion object {
        private const val FLEXIBLE_FRAMELESS_WEB_VIEW_TAG = "FlexibleFramelessWebView"
    }

    override val fragmentTag: String
        get() = FLEXIBLE_FRAMELESS_WEB_VIEW_TAG

    override val pageUrl: String
        get() {
            val baseUrl = getString(R.string.WEB_FLEXIBLE_URL)
            val id = intent.extras?.getString("id")
            return baseUrl.withAppendedQueryParameter(id.toString())
        }

    private fun String.withAppendedQueryParameter(id: String): String {
        // Uri.Builder encodes the value and keeps any query parameters already in the base URL.
        return Uri.parse(this).buildUpon().appendQueryParameter("id", id).toString()
    }
}
