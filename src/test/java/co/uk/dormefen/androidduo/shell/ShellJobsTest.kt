/*
 * Checks the app shell's routing for a signed-in member. Deep links are built by link and sent to
 * the redirect screen. Web screens are checked through Robolectric's WebView shadow: the last
 * loaded URL, loaded data, evaluated JavaScript or registered JavaScript interfaces. Where the
 * route ends in another activity, the tests read the intent that was recorded as started instead
 * of the screen itself.
 */
package co.uk.dormefen.androidduo.shell

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import co.uk.dormefen.androidduo.webiew.WebViewActivity
import co.uk.dormefen.androidduo.AppDriver
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.SignedInTest
import co.uk.dormefen.androidduo.redirect.RedirectActivity
import android.view.View
import android.view.ViewGroup
import co.uk.dormefen.androidduo.main.MainActivity
import co.uk.dormefen.androidduo.main.companyoffer.CompanyOfferActivity
import co.uk.dormefen.androidduo.myaccount.WebHelpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The app shell's jobs for a signed-in member: the hybrid page bridge, external deep links, the legal pages, the in-app browser. */
class ShellJobsTest : SignedInTest() {
    @Test
    fun `the hybrid page's navigate call opens the native screen it names`() {
        val page = AppDriver.launch(Intent(app, WebHelpActivity::class.java))
        val web = waitFor { webViews(page.window.decorView).firstOrNull() }!!
        // Fires the page-start callback by hand so the client runs its injected script. That
        // script holds the topic the bridge expects.
        shadowOf(web).webViewClient.onPageStarted(web, shadowOf(web).lastLoadedUrl, null)
        // Takes the first single-quoted argument of postMessage from the last evaluated script and
        // uses it as the topic for the bridge call.
        val topic = Regex("postMessage\\('([^']+)'").find(shadowOf(web).lastEvaluatedJavascript)!!.groupValues[1]
        val bridge = shadowOf(web).getJavascriptInterface("NavigationRequest")!!
        // The interface comes back untyped, so postMessage is found and called by reflection with
        // the topic and a navigate payload naming an internal URL.
        bridge.javaClass.getMethod("postMessage", String::class.java, String::class.java)
            .invoke(bridge, topic, """{"message":"navigate","parameters":{"internalUrl":"https://127.0.0.1/offerdetails.php?cid=201"}}""")
        // The start may be recorded on either the activity or the application, so both are
        // checked.
        val next = waitFor { shadowOf(page).nextStartedActivity ?: shadowOf(app).nextStartedActivity }!!
        assertEquals(CompanyOfferActivity::class.java.name, next.component?.className)
    }

    /**
     * Depth-first walk in child order; firstOrNull above picks the first WebView found this way.
     */
    private fun webViews(v: View): List<WebView> = when (v) {
        is WebView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun link(path: String) = Intent(Intent.ACTION_VIEW, Uri.parse("https://127.0.0.1$path")).setClass(app, RedirectActivity::class.java)
    /**
     * Returns null if the screen has no customWebView. Otherwise it waits up to 10 seconds for a
     * URL to be loaded.
     */
    private fun loaded(page: android.app.Activity) = page.findViewById<WebView?>(R.id.customWebView)?.let { w -> waitFor(10_000) { shadowOf(w).lastLoadedUrl } }

    @Test
    fun `an offer link opens the company page for a signed-in member`() {
        val page = AppDriver.run(link("/offerdetails.php?cid=201"))
        assertEquals(CompanyOfferActivity::class.java, page.javaClass)
        shows(page, "Harbour Coffee Co.")
    }

    @Test
    fun `the terms link opens the terms page`() {
        val page = AppDriver.run(link("/terms_and_conditions.php"))
        assertEquals(WebViewActivity::class.java, page.javaClass)
        val web = page.findViewById<WebView>(R.id.customWebView)
        // The terms arrive through loadDataWithBaseURL rather than a URL load, so the loaded data
        // is what gets checked.
        assertTrue(waitFor(10_000) { shadowOf(web).lastLoadDataWithBaseURL }!!.data.contains("Terms of use of the local test server"))
        shows(page, "Terms and conditions")
    }

    @Test
    fun `an in-app browser link opens its page inside the app`() {
        val page = AppDriver.run(link("/external.php?external=false&url=" + Uri.encode("http://127.0.0.1:8089/hybrid/help")))
        assertEquals(WebViewActivity::class.java, page.javaClass)
        assertEquals("http://127.0.0.1:8089/hybrid/help", loaded(page))
    }

    @Test
    fun `an in-app browser link to another site opens that site in the browser`() {
        val router = AppDriver.launch(link("/external.php?external=false&url=" + Uri.encode("https://shop.example/offer")))
        // Launched without running, so the later start can be caught. Intents for MainActivity are
        // skipped while waiting for the outside-browser intent.
        val browser = waitFor { (shadowOf(app).nextStartedActivity ?: shadowOf(router).nextStartedActivity)?.takeIf { it.component?.className != MainActivity::class.java.name } }!!
        assertEquals(Intent.ACTION_VIEW to "https://shop.example/offer", browser.action to browser.dataString)
    }
}
