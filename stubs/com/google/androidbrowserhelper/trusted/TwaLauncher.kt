// Stand-in for Android Browser Helper's TwaLauncher (com.google.androidbrowserhelper), which is not served; only
// what the Auth0 SDK's browser login calls (CustomTabsController), written from its calls.
package com.google.androidbrowserhelper.trusted

import android.content.Context
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.trusted.TrustedWebActivityIntentBuilder
import com.google.androidbrowserhelper.trusted.splashscreens.SplashScreenStrategy

/** Opens a page as a Trusted Web Activity; with no TWA provider on the device, through [FallbackStrategy]. */
class TwaLauncher(private val context: Context) {

    /** How to open the page when no browser can show it as a Trusted Web Activity. */
    fun interface FallbackStrategy {
        fun launch(context: Context, twaBuilder: TrustedWebActivityIntentBuilder, providerPackage: String?, completionCallback: Runnable?)
    }

    fun launch(
        twaBuilder: TrustedWebActivityIntentBuilder,
        customTabsCallback: CustomTabsCallback?,
        splashScreenStrategy: SplashScreenStrategy?,
        completionCallback: Runnable?,
        fallbackStrategy: FallbackStrategy,
    ) = fallbackStrategy.launch(context, twaBuilder, null, completionCallback)

    /** Nothing is bound, so nothing to release. */
    fun destroy() {}

    companion object {
        /** Opens the page in a Custom Tab. */
        @JvmField
        val CCT_FALLBACK_STRATEGY = FallbackStrategy { context, twaBuilder, providerPackage, completionCallback ->
            val tab = CustomTabsIntent.Builder().build()
            providerPackage?.let { tab.intent.setPackage(it) }
            tab.launchUrl(context, twaBuilder.uri)
            completionCallback?.run()
        }
    }
}
