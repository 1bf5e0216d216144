/*
 * Covers where the app sends a user at startup when no session exists. Link intents go to the
 * redirect screen, the launcher intent goes through the maintenance check, and an internal
 * destination is resolved through the handler taken from Koin. Tests that switch the backend into
 * maintenance, or set BackendServer.registrationMaintenanceSwitch, restore both in finally blocks.
 * Without that, later tests would start against a server in maintenance. Each test asserts on the
 * screen reached and the data and authStatus its intent carries.
 */
package co.uk.dormefen.androidduo.start

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import co.uk.dormefen.androidduo.AppDriver
import co.uk.dormefen.androidduo.AppTest
import co.uk.dormefen.androidduo.DuoApplication
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.events.composeTexts
import co.uk.dormefen.androidduo.login.LegacyLoginActivity
import co.uk.dormefen.androidduo.login.LoginMaintenanceCheckActivity
import co.uk.dormefen.androidduo.login.LoginMaintenanceModeActivity
import co.uk.dormefen.androidduo.login.service.AuthStatus
import co.uk.dormefen.androidduo.main.MainActivity
import co.uk.dormefen.androidduo.other.faq.FAQActivity
import co.uk.dormefen.androidduo.redirect.RedirectActivity
import co.uk.dormefen.androidduo.services.deeplink.InternalDestinationHandler
import duobackend.BackendServer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf
import android.os.Looper

class StartJobsTest : AppTest() {
    private val app = ApplicationProvider.getApplicationContext<DuoApplication>()
    /**
     * An explicit VIEW intent for the redirect screen, as the system would deliver a tapped link.
     */
    private fun viewLink(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setClass(app, RedirectActivity::class.java)

    @Test
    fun `a deep link with no session leads to the login screen, which keeps the link for after sign-in`() {
        val link = "https://127.0.0.1/offerdetails.php?oid=7&cid=3"

        val screen = AppDriver.run(viewLink(link))

        assertEquals(LegacyLoginActivity::class.java, screen.javaClass)
        assertEquals(Uri.parse(link), screen.intent.data)
        // The login screen receives both the original link and the reason it was shown.
        assertEquals(AuthStatus.Unauthenticated, screen.intent.getSerializableExtra("authStatus"))
    }

    @Test
    fun `a link on another host is dropped, and a push payload is turned into a link on the app's host`() {
        // A host other than the app's own leaves the resulting screen's intent without data.
        assertNull(AppDriver.run(viewLink("https://example.com/offerdetails.php?oid=7&cid=3")).intent.data)

        val push = Intent(app, RedirectActivity::class.java)
            .putExtra("deeplink", """{"section":"news","parameters":{"id":"12"}}""")
        val screen = AppDriver.run(push)

        assertEquals(LegacyLoginActivity::class.java, screen.javaClass)
        // The push's section and parameters are rebuilt into a link on the app's host. Here "news"
        // with id 12 becomes /news.php?id=12.
        assertEquals("127.0.0.1", screen.intent.data?.host)
        assertEquals("/news.php", screen.intent.data?.path)
        assertEquals("12", screen.intent.data?.getQueryParameter("id"))
    }

    @Test
    fun `the login chooser, asked to re-check biometrics, leads on to the biometric sign-in screen`() {
        val link = Uri.parse("https://127.0.0.1/vault.php")
        val check = Intent(app, LoginMaintenanceCheckActivity::class.java).setData(link)
            .putExtra("authStatus", AuthStatus.Biometrics)

        val screen = AppDriver.run(check)

        // Fully qualified to tell this screen apart from the imported LegacyLoginActivity.
        assertEquals(co.uk.dormefen.androidduo.login.LoginActivity::class.java, screen.javaClass)
    }

    @Test
    fun `with the backend in maintenance the app shows its maintenance screen, without sign-up`() {
        backend("maintenance", true)
        try {
            // The package's launch intent starts the app the same way a tap on its icon does.
            val screen = AppDriver.run(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

            assertEquals(LoginMaintenanceModeActivity::class.java, screen.javaClass)
            assertEquals("Down for maintenance", screen.findViewById<TextView>(R.id.maintenance_mode_heading).text.toString())
            assertEquals("The local server is in maintenance mode. Please try again later.",
                screen.findViewById<TextView>(R.id.maintenance_mode_text).text.toString())
            assertEquals(View.GONE, screen.findViewById<View>(R.id.sign_up_button).visibility)
        } finally {
            backend("maintenance", false)
        }
    }

    @Test
    fun `sign-up on the maintenance screen, with registration paused since it opened, shows the registration alert`() {
        backend("maintenance", true)
        // The switch is false while the screen opens and is set true just before the tap. This
        // models registration being paused after the screen was shown.
        BackendServer.registrationMaintenanceSwitch = false
        try {
            val screen = AppDriver.run(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            BackendServer.registrationMaintenanceSwitch = true
            screen.findViewById<View>(R.id.sign_up_button).performClick()
            // Polls up to 80 times at 250 ms each, about 20 seconds, for a showing dialog. If none
            // shows, alert is null and the assertion fails on the text "null".
            val alert = (1..80).firstNotNullOfOrNull { AppDriver.runLooper(250); ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
            assertEquals("New registrations are paused during maintenance.", alert?.findViewById<TextView>(android.R.id.message)?.text.toString())
        } finally {
            // Reset to null rather than false so later tests start with the switch unset.
            BackendServer.registrationMaintenanceSwitch = null
            backend("maintenance", false)
        }
    }

    @Test
    fun `an internal link with no session leads to the login chooser, carrying the full link`() {
        val handler = get<InternalDestinationHandler>(InternalDestinationHandler::class.java)

        // The suspend call is run with runBlocking. Given only a relative path, the handler
        // expands it onto the app's host.
        val intent = runBlocking { handler.getDeeplinkIntent("privacy-notice.php") }

        assertNotNull(intent)
        assertEquals(LoginMaintenanceCheckActivity::class.java.name, intent!!.component?.className)
        assertEquals(Uri.parse("https://127.0.0.1/privacy-notice.php"), intent.data)
        assertEquals(AuthStatus.Unauthenticated, intent.getSerializableExtra("authStatus"))
    }
}

