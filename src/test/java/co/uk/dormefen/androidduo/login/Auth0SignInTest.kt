package co.uk.dormefen.androidduo.login

import android.app.Activity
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
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.koin.java.KoinJavaComponent.get

/**
 * The Auth0 sign-in, taken when the Amplitude experiment AUTHO_FEATURE_FLAG is on for the device: the login screen
 * opens the Auth0 SDK's browser login against the tenant stand-in (Auth0Handlers). There is no browser here, so the
 * test plays its part (HostedLoginDevice): it opens the URL the SDK starts, fills in the tenant's login form and hands
 * the redirect to the app's callback back to the activity the manifest names for it.
 */
class Auth0SignInTest : AppTest() {
    private val app get() = ApplicationProvider.getApplicationContext<DuoApplication>()
    private val store get() = BackendServer.start().store
    private lateinit var device: HostedLoginDevice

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
        // A browser on the device, and the hosted login page switched on in the flags the app remembers.
        device = HostedLoginDevice(AuthenticationActivity::class.java)
        get<FeatureFlagRepository>(FeatureFlagRepository::class.java).set(listOf(Flag("enableCognitoUI_Android", "true")))
        runBlocking { get<FeatureFlagService>(FeatureFlagService::class.java).load() }
    }

    private val credentials get() = get<SecureCredentialsManager>(SecureCredentialsManager::class.java)
    private fun memberTokens() = store.tokens.filterValues { it == 1001 }.keys

    private fun loginScreen(): Activity {
        AppDriver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val login = AppDriver.launch(device.runUntil(LoginActivity::class.java)!!)
        assertTrue(login.findViewById<View>(R.id.login_button).performClick())
        return login
    }

    @Test
    fun `a member signs in through the Auth0 login page and signs out`() {
        val login = loginScreen()
        val next = device.runUntil(AppSetUpActivity::class.java, password = "LocalPass1!")
        assertEquals(AppSetUpActivity::class.java.name, next?.component?.className)
        assertTrue(credentials.hasValidCredentials())
        assertTrue("the tenant issued no id token", memberTokens().isNotEmpty())

        val setUp = AppDriver.launch(next!!) as BaseActivity
        setUp.logOut()
        assertTrue("no login screen after logout", device.runUntil(LoginActivity::class.java, LegacyLoginActivity::class.java) != null)
        assertFalse(credentials.hasValidCredentials())
        assertTrue("the session's tokens still work after logout", memberTokens().isEmpty())
    }

    @Test
    fun `a wrong password keeps the Auth0 login page with its error and the member logged out`() {
        val login = loginScreen()
        assertEquals(null, device.runUntil(AppSetUpActivity::class.java, password = "not-the-password", millis = 10_000))
        assertTrue(device.page, "Wrong email or password." in device.page)
        assertFalse(credentials.hasValidCredentials())
        assertTrue(memberTokens().isEmpty())
        assertFalse(login.isFinishing)
    }
}
