/*
 * Loads the card page into the shared hybrid web fragment, giving it a tag and a page address read
 * from string resources. Each time the fragment is created it logs an account-viewed analytics
 * event for the card page.
 */
package co.uk.dormefen.androidduo.myaccount

import android.os.Bundle
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.myaccount.data.PageName
import co.uk.dormefen.androidduo.uiutils.WebHybridCommonFragment
import com.dormefen.kmmlumberjack.IAnalyticsLogger
import com.dormefen.kmmlumberjack.LumberjackEvents
import org.koin.android.ext.android.inject

class WebYourCardFragment : WebHybridCommonFragment(
    true,
) {

    companion object {
        private const val YOUR_CARD_FRAMELESS_WEB_VIEW_TAG = "YourCardFramelessWebView"
    }

    override val fragmentTag: String
        get() = YOUR_CARD_FRAMELESS_WEB_VIEW_TAG

    private val analyticsLogger: IAnalyticsLogger by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, so a fragment recreated by the system logs the event
        // again.
        analyticsLogger.logEvent(LumberjackEvents.myAccountViewed(PageName.YOUR_CARD.value))
    }

    override val pageUrl: String
        get() = getString(R.string.WEB_CARD_URL)
}
