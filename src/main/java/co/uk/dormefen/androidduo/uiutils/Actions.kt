/*
 * Turns URL strings into navigation calls. Query parameters, or digits found in the URL, go to an
 * ActionListener, while web and email targets go to lambdas supplied by the caller.
 */
package co.uk.dormefen.androidduo.uiutils

import android.net.Uri
import android.util.Patterns
import co.uk.dormefen.androidduo.utils.StringUtils

object Actions {

    internal fun navigateToCompany(url: String, listener: ActionListener) {
        // Takes the first run of digits, at most 10 of them; "/company/12345/offers" gives
        // "12345", and a URL with no digits makes no call.
        Regex("(\\d{1,10})").find(url)?.value?.let {
            listener.onCompanySearch(it)
        }

    }

    internal fun toCategorySearch(url: String, listener: ActionListener) {
        val uri = Uri.parse(url)

        val category = uri.getQueryParameter("type")
        val searchTerm = uri.getQueryParameter("search")

        // Search wins over type: "?type=5&search=tv" calls onSearchTerm("tv"), and with neither
        // parameter nothing is called.
        if (searchTerm == null) {
            if (category != null) {
                listener.onCategorySearch(category)
            }
        } else {
            listener.onSearchTerm(searchTerm)
        }
    }

    internal fun toBLCShop(url: String, toWebView: (String) -> Unit) {
        toWebView(url)
    }

    internal fun toUrl(url: String, toWebView: (String) -> Unit) {
        var newUrl = url
        // Every "../" is removed before BASE_URL is prefixed, so "../../shop" becomes BASE_URL +
        // "shop".
        if (newUrl.contains("../")) {
            newUrl = newUrl.replace("../", "")
            newUrl = "${StringUtils.getStringRes("BASE_URL")}$newUrl"
        }
        toWebView(newUrl)
    }

    internal fun toEmail(url: String, toEmailView: (String, String) -> Unit) {
        val pattern = Patterns.EMAIL_ADDRESS
        val matcher = pattern.matcher(url)
        // The first email match, or an empty string if there is none, is passed alongside the
        // unchanged URL.
        val query = if (matcher.find()) matcher.group() else ""

        toEmailView(url, query)
    }
}
