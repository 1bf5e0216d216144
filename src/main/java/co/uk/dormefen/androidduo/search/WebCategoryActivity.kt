/*
 * Opens a hybrid web page for a category. pageUrl takes the WEB_CATEGORY_URL string resource and
 * appends the launch "id" extra as an id query parameter, rebuilding the URL on each read. A
 * missing extra is sent as the text "null".
 */
package co.uk.dormefen.androidduo.search

import android.net.Uri
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.uiutils.WebHybridCommonActivity

class WebCategoryActivity : WebHybridCommonActivity() {
  override val fragmentTag = CATEGORY_FRAMELESS_WEB_VIEW_TAG

  override val pageUrl: String
    get() =
      withAppendedQueryParameter(
        url = getString(R.string.WEB_CATEGORY_URL),
        id = (intent.extras?.getString("id").toString())
      )

  private fun withAppendedQueryParameter(url: String, id: String): String =
    Uri.parse(url)
      .buildUpon()
      .appendQueryParameter(
        "id",
        id
      )
      .toString()

  companion object {
    private const val CATEGORY_FRAMELESS_WEB_VIEW_TAG = "CategoryFramelessWebView"
  }
}
