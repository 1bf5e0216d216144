package co.uk.dormefen.androidduo

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import co.uk.dormefen.androidduo.login.HostedLoginDevice
import co.uk.dormefen.androidduo.login.LegacyLoginActivity
import co.uk.dormefen.androidduo.login.LoginActivity
import co.uk.dormefen.androidduo.login.service.AuthenticationStrategy
import co.uk.dormefen.androidduo.login.setup.AppSetUpActivity
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import com.amplifyframework.auth.cognito.activities.CustomTabsManagerActivity
import duobackend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Sign-in from the login screen through the app's own code: the login view model, Amplify's Cognito plugin against
 * the user pool stand-in, then the identity /user call over HTTPS with the id token (the sign-in only succeeds when
 * the profile comes back), both served by the backend stand-in; and the sign-out through the app's sign-out service.
 * Also the sign-in on Cognito's hosted UI (the user pool stand-in's login page, which the test's browser fills in).
 */
class SignInTest : AppTest() {
    private val app get() = ApplicationProvider.getApplicationContext<DuoApplication>()

    private fun loginScreen(): Activity =
        AppDriver.run(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).also {
            assertEquals(LegacyLoginActivity::class.java, it.javaClass)
        }

    private fun signIn(screen: Activity, email: String, password: String) {
        screen.findViewById<EditText>(R.id.username_editText).setText(email)
        screen.findViewById<EditText>(R.id.password_editText).setText(password)
        assertTrue(screen.findViewById<View>(R.id.login_button).performClick())
    }

    /** Lets the app run until it starts another activity, or [millis] pass; returns that activity's class name. */
    private fun nextScreen(from: Activity, millis: Long = 30_000): String? {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            AppDriver.runLooper(250)
            val next = shadowOf(app).nextStartedActivity ?: shadowOf(from).nextStartedActivity
            next?.component?.let { return it.className }
        }
        return null
    }

    private fun memberTokens(userId: Int) = BackendServer.start().store.tokens.filterValues { it == userId }.keys
        .filter { it.count { c -> c == '.' } == 2 }

    @Test
    fun `a member signs in with the right password, reaches the next screen, and signs out`() {
        val screen = loginScreen()

        signIn(screen, "alex.morgan@example.com", "LocalPass1!")
        val next = nextScreen(screen)

        // A first sign-in on this device leads to the app's set-up (isSetUpComplete is false for a new user).
        assertEquals("the screen after the sign-in", AppSetUpActivity::class.java.name, next)
        assertTrue(screen.isFinishing)
        assertTrue("the user pool stand-in issued no tokens", memberTokens(1001).isNotEmpty())

        var signedOut = false
        KoinJavaComponent.get<AuthenticationStrategy>(AuthenticationStrategy::class.java)
            .getSignOutService().signOut({ signedOut = true })
        val end = System.currentTimeMillis() + 15_000
        while (!signedOut && System.currentTimeMillis() < end) AppDriver.runLooper(250)
        assertTrue(signedOut)
        assertTrue("the session's tokens still work after sign-out", memberTokens(1001).isEmpty())
    }

    @Test
    fun `a wrong password is refused with the app's error and the login screen stays`() {
        val screen = loginScreen()
        val tokensBefore = memberTokens(1001)

        signIn(screen, "alex.morgan@example.com", "not-the-password")
        val end = System.currentTimeMillis() + 30_000
        while (ShadowDialog.getLatestDialog()?.isShowing != true && System.currentTimeMillis() < end) AppDriver.runLooper(250)

        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull("no error was shown", dialog)
        assertEquals(app.getString(R.string.error_alert_message_3), dialog.findViewById<TextView>(android.R.id.message).text.toString())
        assertEquals(null, shadowOf(app).nextStartedActivity)
        assertFalse(screen.isFinishing)
        assertEquals(tokensBefore, memberTokens(1001))
    }

    /**
     * The hosted UI's login screen, started as LoginMaintenanceCheckActivity starts it when the flag enableCognitoUI_Android
     * is on, with its login button tapped: the hosted UI opens in the browser.
     */
    private fun hostedLoginScreen(): Activity {
        val login = AppDriver.launch(Intent(app, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        assertTrue(login.findViewById<View>(R.id.login_button).performClick())
        return login
    }

    @Test
    fun `a member signs in on Cognito's hosted UI, reaches the next screen, and logs out`() {
        val device = HostedLoginDevice(CustomTabsManagerActivity::class.java)
        hostedLoginScreen()
        val next = device.runUntil(AppSetUpActivity::class.java, password = "LocalPass1!")
        assertEquals(AppSetUpActivity::class.java.name, next?.component?.className)
        assertTrue("the user pool stand-in issued no tokens", memberTokens(1001).isNotEmpty())

        val setUp = AppDriver.launch(next!!) as BaseActivity
        setUp.logOut()
        assertTrue("no login screen after logout", device.runUntil(LoginActivity::class.java, LegacyLoginActivity::class.java) != null)
        assertTrue("the session's tokens still work after logout", memberTokens(1001).isEmpty())
    }

    @Test
    fun `a wrong password keeps Cognito's hosted login page with its error, and the member stays logged out`() {
        val device = HostedLoginDevice(CustomTabsManagerActivity::class.java)
        val tokensBefore = memberTokens(1001)
        val login = hostedLoginScreen()
        assertEquals(null, device.runUntil(AppSetUpActivity::class.java, password = "not-the-password", millis = 10_000))
        assertTrue(device.page, "Incorrect username or password." in device.page)

        device.closeBrowser()
        assertEquals(null, shadowOf(app).nextStartedActivity)
        assertFalse(login.isFinishing)
        assertTrue(login.findViewById<View>(R.id.login_button).isShown)
        assertEquals(tokensBefore, memberTokens(1001))
    }
}
