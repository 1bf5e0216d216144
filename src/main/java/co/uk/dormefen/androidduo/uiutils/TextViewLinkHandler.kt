/*
 * Routes a tapped link URL to an action by testing patterns in order: shop listing, offer detail,
 * storefront site, mailto, then any other URL goes to the web view callback.
 */
package co.uk.dormefen.androidduo.uiutils

private const val DUMMY_URL = "../"

class TextViewLinkHandler(
    private val listener: ActionListener,
    private val toWebView: (String) -> Unit,
    private val toEmailView: (String, String) -> Unit,
) :
    ViewLinkHandler({
        /**
         * Patterns are unanchored, so a match anywhere in the URL counts; captured ids run one to
         * ten digits.
         */
        val actualShopPattern = Regex("offers.php\\?.*type\\=(\\d{1,10})")
        val actualOfferPattern = Regex("offerdetails.php\\?cid\\=(\\d{1,10})")
        when {
            actualShopPattern.containsMatchIn(it) -> Actions.toCategorySearch(it, listener)
            actualOfferPattern.containsMatchIn(it) -> Actions.navigateToCompany(it, listener)
            Regex("^http[s]*:\\/\\/storefront.example").containsMatchIn(it) -> Actions.toBLCShop(
                it,
                toWebView
            )
            Regex("^mailto:").containsMatchIn(it) -> Actions.toEmail(it, toEmailView)
            it == DUMMY_URL -> Actions.toUrl(it, toWebView)
            else -> Actions.toUrl(it, toWebView)
        }
    })
