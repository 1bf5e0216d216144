/*
 * Shows the marketing preferences web page in the same hybrid web screen and logs one view event
 * when created. Unlike the help screen, it handles no deep-link paths and does not touch
 * MyAccountStateManager, so the shared state keeps whatever value it already had.
 */
package co.uk.dormefen.androidduo.myaccount

import android.os.Bundle
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.myaccount.data.PageName
import co.uk.dormefen.androidduo.uiutils.WebHybridCommonActivity
import com.dormefen.kmmlumberjack.IAnalyticsLogger
import com.dormefen.kmmlumberjack.LumberjackEvents
import org.koin.android.ext.android.inject

class WebMarketingPreferencesActivity : WebHybridCommonActivity(true) {

    companion object {
        private const val MARKETING_PREFERENCES_FRAMELESS_WEB_VIEW_TAG =
            "MarketingPreferencesFramelessWebView"
    }

    private val analyticsLogger: IAnalyticsLogger by inject()

    override val fragmentTag: String get() = MARKETING_PREFERENCES_FRAMELESS_WEB_VIEW_TAG

    override val pageUrl: String get() = getString(R.string.WEB_MARKETING_URL)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every creation, including recreation after a configuration change.
        analyticsLogger.logEvent(LumberjackEvents.myAccountViewed(PageName.MARKETING_PREFERENCES.value))
    }
}
