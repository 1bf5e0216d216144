/*
 * Shows the wallet inside the shared hybrid web fragment. It supplies the page URL from a string
 * resource and a fixed fragment tag.
 */
package co.uk.dormefen.androidduo.main.wallet

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.uiutils.WebHybridCommonFragment

class WebWalletFragment : WebHybridCommonFragment(true) {
    override val fragmentTag: String
        get() = WALLET_FRAMELESS_WEB_VIEW_TAG

    override val pageUrl: String
        get() = getString(R.string.WEB_WALLET_URL)

    companion object {
        private const val WALLET_FRAMELESS_WEB_VIEW_TAG = "WalletFramelessWebView"
    }
}
