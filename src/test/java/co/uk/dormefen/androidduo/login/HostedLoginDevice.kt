package co.uk.dormefen.androidduo.login

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import co.uk.dormefen.androidduo.AppDriver
import co.uk.dormefen.androidduo.DuoApplication
import java.net.CookieManager
import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The device's part in a sign-in on a hosted login page (the Auth0 tenant's, Cognito's hosted UI), which the tests play
 * as there is no browser here: a browser app on the device (without a Custom Tabs service); the browser, which opens the
 * URL that the SDK's [tabActivity] starts and fills in the login form it shows; and the system, which launches the
 * activities the app starts and hands the browser's redirect to the activity the manifest names for it.
 */
class HostedLoginDevice(private val tabActivity: Class<out Activity>, private val email: String = "alex.morgan@example.com") {
    private val app get() = ApplicationProvider.getApplicationContext<DuoApplication>()
    private val browser = HttpClient.newBuilder().cookieHandler(CookieManager()).build()
    private var tab: ActivityController<out Activity>? = null
    /** The last page the browser shows, when it stays on one. */
    var page = ""

    init {
        val browserActivity = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browserActivity)
        shadowOf(app.packageManager).addIntentFilterForActivity(browserActivity, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
        })
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
    }

    /** The browser: opens [url], posts the login form with [password] if one is shown; returns where it redirects. */
    private fun browse(url: String, password: String): String? {
        var response = browser.send(HttpRequest.newBuilder(URI(url)).build(), HttpResponse.BodyHandlers.ofString())
        if (response.statusCode() == 200 && "name=\"password\"" in response.body()) {
            val fields = Regex("<input type=\"hidden\" name=\"([^\"]*)\" value=\"([^\"]*)\">").findAll(response.body())
                .map { it.groupValues[1] to it.groupValues[2].replace("&amp;", "&").replace("&quot;", "\"") } +
                sequenceOf("username" to email, "password" to password)
            val form = fields.joinToString("&") { (k, v) -> "$k=${URLEncoder.encode(v, "UTF-8")}" }
            val action = Regex("<form method=\"post\" action=\"([^\"]*)\">").find(response.body())!!.groupValues[1]
            response = browser.send(HttpRequest.newBuilder(URI(url).resolve(action))
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form)).build(),
                HttpResponse.BodyHandlers.ofString())
        }
        page = response.body()
        return response.headers().firstValue("Location").orElse(null)
    }

    /**
     * Runs the app as the device would, until it starts one of [targets] (returned) or [millis] pass: launches the activities
     * it starts, opens the browser's URLs and hands their redirect back through the system (the manifest's filter).
     */
    fun runUntil(vararg targets: Class<*>, password: String = "", millis: Long = 30_000): Intent? {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            AppDriver.runLooper(250)
            // Robolectric gives the started activities back last first: they are taken in the order they were started.
            for (next in generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()) when {
                targets.any { it.name == next.component?.className } -> return next
                next.component?.className == tabActivity.name && tab?.get()?.isFinishing == false -> tab!!.newIntent(next).resume()
                next.component?.className == tabActivity.name -> tab = Robolectric.buildActivity(tabActivity, next).setup()
                next.component != null -> AppDriver.launch(next)
                next.action == Intent.ACTION_VIEW -> {
                    tab?.pause()
                    val back = browse(next.data.toString(), password) ?: continue
                    val callback = Intent(Intent.ACTION_VIEW, Uri.parse(back)).addCategory(Intent.CATEGORY_BROWSABLE)
                    val handler = app.packageManager.resolveActivity(callback, 0)!!.activityInfo
                    AppDriver.launch(callback.setClassName(handler.packageName, handler.name))
                }
            }
        }
        return null
    }

    /** The user closes the browser: the SDK's activity that opened it comes back without a redirect. */
    fun closeBrowser() {
        tab?.resume()
        AppDriver.runLooper(1000)
    }
}
