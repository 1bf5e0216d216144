package co.uk.dormefen.androidduo.main.wallet

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.uiutils.WebHybridCommonFragment

class WebWalletFragment : WebHybridCommonFragment(true) {
    override fun getFragmentTag(): String {
        return WALLET_FRAMELESS_WEB_VIEW_TAG
    }

    override fun getPageUrl(): String {
        // The page address is read from a string resource, not written into the code.
        return getString(R.string.WEB_WALLET_URL)
    }

    companion object {
        private const val WALLET_FRAMELESS_WEB_VIEW_TAG = "WalletFramelessWebView"
    }
}
