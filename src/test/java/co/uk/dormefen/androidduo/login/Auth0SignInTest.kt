package co.uk.dormefen.androidduo.login

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import androidx.test.core.app.ApplicationProvider
import co.uk.dormefen.androidduo.AppDriver
import co.uk.dormefen.androidduo.AppTest
import co.uk.dormefen.androidduo.DuoApplication
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.login.setup.AppSetUpActivity
import co.uk.dormefen.androidduo.repository.FeatureFlagRepository
import co.uk.dormefen.androidduo.search.services.FeatureFlagService
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import co.uk.dormefen.kmmflagkit.Flag
import com.amplitude.experiment.ExperimentClient
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.provider.AuthenticationActivity
import duobackend.BackendServer
import java.io.File
import java.net.CookieManager
import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The Auth0 sign-in, taken when the Amplitude experiment AUTHO_FEATURE_FLAG is on for the device: the login screen
 * opens the Auth0 SDK's browser login against the tenant stand-in (Auth0Handlers). There is no browser here, so the
 * test plays its part: it opens the URL the SDK starts, fills in the tenant's login form and hands the redirect to the
 * app's callback back to the activity the manifest names for it.
 */
class Auth0SignInTest : AppTest() {
    private val app get() = ApplicationProvider.getApplicationContext<DuoApplication>()
    private val store get() = BackendServer.start().store
    private val browser = HttpClient.newBuilder().cookieHandler(CookieManager()).build()
    private var authActivity: ActivityController<AuthenticationActivity>? = null
    /** The last page the browser shows, when it stays on one. */
    private var page = ""

    companion object {
        @BeforeClass @JvmStatic
        fun experimentOn() {
            val variants = File.createTempFile("variants", ".json").apply { deleteOnExit() }
            variants.writeText("""{"auth0-login": {"value": "on"}}""")
            System.setProperty(ExperimentClient.VARIANTS_FILE_PROPERTY, variants.path)
        }

        @AfterClass @JvmStatic
        fun experimentOff() { System.clearProperty(ExperimentClient.VARIANTS_FILE_PROPERTY) }
    }

    @Before
    fun device() {
        // A browser on the device (without a Custom Tabs service), and the hosted login page switched on in the flags the app remembers.
        val browserActivity = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browserActivity)
        shadowOf(app.packageManager).addIntentFilterForActivity(browserActivity, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
        })
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        get<FeatureFlagRepository>(FeatureFlagRepository::class.java).set(listOf(Flag("enableCognitoUI_Android", "true")))
        runBlocking { get<FeatureFlagService>(FeatureFlagService::class.java).load() }
    }

    /** The browser: opens [url], posts the login form with [password] if one is shown; returns where it redirects. */
    private fun browse(url: String, email: String, password: String): String? {
        var response = browser.send(HttpRequest.newBuilder(URI(url)).build(), HttpResponse.BodyHandlers.ofString())
        if (response.statusCode() == 200 && "name=\"password\"" in response.body()) {
            val fields = Regex("<input type=\"hidden\" name=\"([^\"]*)\" value=\"([^\"]*)\">").findAll(response.body())
                .map { it.groupValues[1] to it.groupValues[2].replace("&amp;", "&").replace("&quot;", "\"") } +
                sequenceOf("username" to email, "password" to password)
            val form = fields.joinToString("&") { (k, v) -> "$k=${URLEncoder.encode(v, "UTF-8")}" }
            response = browser.send(HttpRequest.newBuilder(URI(url).resolve("/authorize"))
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
    private fun runUntil(vararg targets: Class<*>, from: Activity?, password: String = "", millis: Long = 30_000): Intent? {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            AppDriver.runLooper(250)
            val next = shadowOf(app).nextStartedActivity ?: from?.let { shadowOf(it).nextStartedActivity }
                ?: authActivity?.let { shadowOf(it.get()).nextStartedActivity } ?: continue
            when {
                targets.any { it.name == next.component?.className } -> return next
                next.component?.className == AuthenticationActivity::class.java.name && authActivity?.get()?.isFinishing == false ->
                    authActivity!!.newIntent(next).resume()
                next.component?.className == AuthenticationActivity::class.java.name ->
                    authActivity = Robolectric.buildActivity(AuthenticationActivity::class.java, next).setup()
                next.component != null -> AppDriver.launch(next)
                next.action == Intent.ACTION_VIEW -> {
                    authActivity?.pause()
                    val back = browse(next.data.toString(), "alex.morgan@example.com", password) ?: continue
                    val callback = Intent(Intent.ACTION_VIEW, Uri.parse(back)).addCategory(Intent.CATEGORY_BROWSABLE)
                    val handler = app.packageManager.resolveActivity(callback, 0)!!.activityInfo
                    AppDriver.launch(callback.setClassName(handler.packageName, handler.name))
                }
            }
        }
        return null
    }

    private val credentials get() = get<SecureCredentialsManager>(SecureCredentialsManager::class.java)
    private fun memberTokens() = store.tokens.filterValues { it == 1001 }.keys

    private fun loginScreen(): Activity {
        val login = AppDriver.launch(runUntil(LoginActivity::class.java, from = AppDriver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!))!!)
        assertTrue(login.findViewById<View>(R.id.login_button).performClick())
        return login
    }

    @Test
    fun `a member signs in through the Auth0 login page and signs out`() {
        val login = loginScreen()
        val next = runUntil(AppSetUpActivity::class.java, from = login, password = "LocalPass1!")
        assertEquals(AppSetUpActivity::class.java.name, next?.component?.className)
        assertTrue(credentials.hasValidCredentials())
        assertTrue("the tenant issued no id token", memberTokens().isNotEmpty())

        val setUp = AppDriver.launch(next!!) as BaseActivity
        setUp.logOut()
        assertTrue("no login screen after logout", runUntil(LoginActivity::class.java, LegacyLoginActivity::class.java, from = setUp) != null)
        assertFalse(credentials.hasValidCredentials())
        assertTrue("the session's tokens still work after logout", memberTokens().isEmpty())
    }

    @Test
    fun `a wrong password keeps the Auth0 login page with its error and the member logged out`() {
        val login = loginScreen()
        assertEquals(null, runUntil(AppSetUpActivity::class.java, from = login, password = "not-the-password", millis = 10_000))
        assertTrue(page, "Wrong email or password." in page)
        assertFalse(credentials.hasValidCredentials())
        assertTrue(memberTokens().isEmpty())
        assertFalse(login.isFinishing)
    }
}
