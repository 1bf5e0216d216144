package co.uk.dormefen.androidduo.misc

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import co.uk.dormefen.androidduo.AppDriver
import co.uk.dormefen.androidduo.AppTest
import co.uk.dormefen.androidduo.DuoApplication
import co.uk.dormefen.androidduo.DuoLifecycleEvent
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.SignedInTest
import co.uk.dormefen.androidduo.login.LoginActivity
import co.uk.dormefen.androidduo.login.setup.BiometricsSetUpFragment
import co.uk.dormefen.androidduo.main.MainActivity
import co.uk.dormefen.androidduo.main.account.AccountSettingsFragment
import co.uk.dormefen.androidduo.main.demo.DemoActivity
import co.uk.dormefen.androidduo.registration.complete.RegistrationCompleteActivity
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import co.uk.dormefen.onboarding.signup.SignUpActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import duobackend.BackendServer
import duobackend.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/** B3 biometric unlock, P4 the debug tools of the account tab, A12 the prototype sign-up they lead to. */
class MiscJobsTest : SignedInTest() {
    @get:Rule val test = TestName()

    /** The app shows its debug tools to members with the surname DEBUGMODE; the P4 test's member has it. */
    override val member: User get() = super.member.also { if (test.methodName.startsWith("P4")) it.lastName = "DEBUGMODE" }

    @After
    fun surname() { store.user(1001)!!.lastName = "Morgan" }

    @Test
    fun `B3 back after three hours away the app asks for biometrics and a successful unlock signs the member in`() {
        // As the OS does at process start: androidx.startup's provider (manifest entry merged from lifecycle-process)
        // attaches ProcessLifecycleOwner, which feeds DuoLifecycleEvent; Robolectric creates no providers itself.
        Robolectric.buildContentProvider(InitializationProvider::class.java).create("${app.packageName}.androidx-startup")
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val shown = mutableListOf<ActivityController<out Activity>>()
        fun open(i: Intent): Activity = Robolectric.buildActivity(Class.forName(i.component!!.className).asSubclass(Activity::class.java), i)
            .setup().also { shown += it }.get()
        fun next(from: Activity) = waitFor { (shadowOf(app).nextStartedActivity ?: shadowOf(from).nextStartedActivity)?.takeIf { it.component != null } }!!
        try {
            // First-time set-up: biometrics turned on with a finger, "not now" elsewhere.
            val setUp = open(afterSignIn) as FragmentActivity
            var main: Intent? = null
            while (main == null) {
                val page = waitFor { setUp.supportFragmentManager.fragments.firstOrNull { it.isMenuVisible && it.view != null } }!!.requireView()
                if (setUp.supportFragmentManager.fragments.any { it is BiometricsSetUpFragment && it.isMenuVisible }) {
                    page.findViewById<View>(R.id.next_button).performClick()
                    waitFor { ShadowBiometricPrompt.getCurrentPrompt() }
                    ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
                } else (page.findViewById<View>(R.id.negative_button) ?: page.findViewById(R.id.next_button)).performClick()
                main = waitFor(3_000) { (shadowOf(app).nextStartedActivity ?: shadowOf(setUp).nextStartedActivity)?.takeIf { it.component != null } }
            }
            open(main)
            val home = shown.last()

            // The member leaves the app; it is stopped, and three hours pass before they come back.
            shown.forEach { it.pause().stop() }
            assertEquals(DuoLifecycleEvent.Inactive, waitFor { DuoLifecycleEvent.state.takeIf { it == DuoLifecycleEvent.Inactive } })
            BaseActivity.biometricsThresholdTime -= TimeUnit.HOURS.toMillis(3)
            home.restart().resume()

            val login = next(home.get())
            assertEquals(LoginActivity::class.java.name, login.component!!.className)
            val screen = open(login)
            waitFor { ShadowBiometricPrompt.getCurrentPrompt() }
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            assertEquals(MainActivity::class.java.name, next(screen).component!!.className)
        } finally {
            // The test's process ends here: its lifecycle state goes with it (the owner outlives the test's app).
            (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.DESTROYED
            DuoLifecycleEvent.state = DuoLifecycleEvent.Dead
            BaseActivity.biometricsThresholdTime = 0
            BaseActivity.appThresholdTime = 0
        }
    }

    @Test
    fun `P4 a debug member sees the debug tools, e-mails the API log and the device's token and opens the demo screen`() {
        val main = throughSetUp()
        main.findViewById<BottomNavigationView>(R.id.main_tab).selectedItemId = R.id.nav_account
        val account = waitFor { (main as FragmentActivity).supportFragmentManager.fragments.firstOrNull { it is AccountSettingsFragment }?.view }!!
        assertEquals(View.VISIBLE, account.findViewById<View>(R.id.debug_container).visibility)

        account.findViewById<View>(R.id.debug_api_logs_button).performClick()
        val send = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SEND, "API Logs", member.email),
            listOf(send.action, send.getStringExtra(Intent.EXTRA_SUBJECT), send.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single()))

        account.findViewById<View>(R.id.debug_firebase_token_1_button).performClick()
        val token = FirebaseMessaging.getInstance().token
        val mail = waitFor { shadowOf(main).nextStartedActivity }!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(waitFor { token.takeIf { it.isComplete } }!!.result, mail.getStringExtra(Intent.EXTRA_TEXT))

        account.findViewById<View>(R.id.debug_white_label_button).performClick()
        assertEquals(DemoActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    private fun composeNodes(activity: Activity): List<SemanticsNode> {
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView)?.semanticsOwner?.getAllSemanticsNodes(true).orEmpty()
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    @Test
    fun `A12 the prototype sign-up takes a name, then asks for the account's credentials`() {
        val demo = AppDriver.launch(Intent(app, DemoActivity::class.java))
        demo.findViewById<View>(R.id.start_onboarding_button).performClick()
        val signUp = started(demo)!!
        assertEquals(SignUpActivity::class.java, signUp.javaClass)

        val fields = waitFor { composeNodes(signUp).filter { it.config.getOrNull(SemanticsActions.SetText) != null }.takeIf { it.size == 2 } }!!
        fields.zip(listOf("Robin", "Hale")).forEach { (f, t) -> f.config[SemanticsActions.SetText].action!!(AnnotatedString(t)) }
        val next = waitFor { composeNodes(signUp).firstOrNull { "Next" in it.texts() && it.config.getOrNull(SemanticsActions.OnClick) != null } }!!
        next.config[SemanticsActions.OnClick].action!!()
        assertTrue(waitFor { composeNodes(signUp).any { "Your account" in it.texts() }.takeIf { it } } == true)
    }
}

/** A5 the registration-maintenance banner and C2 registration complete: jobs of a user who is not signed in. */
class MiscLoggedOutJobsTest : AppTest() {
    private val app get() = androidx.test.core.app.ApplicationProvider.getApplicationContext<DuoApplication>()

    private fun <T> until(what: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) what()?.let { return it } ?: AppDriver.runLooper(100)
        throw AssertionError("timed out")
    }

    @Test
    fun `A5 while registration is paused the login screen shows the backend's notice instead of the register link`() {
        BackendServer.registrationMaintenanceSwitch = true
        try {
            val login = AppDriver.run(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            val banner = until { login.findViewById<View>(R.id.maintenance_mode_registration).takeIf { it.visibility == View.VISIBLE } }
            assertEquals(listOf("Registration paused", "New registrations are paused during maintenance."),
                listOf(R.id.register_maintenance_title, R.id.register_maintenance_text).map { banner.findViewById<TextView>(it).text.toString() })
            assertEquals(View.GONE, login.findViewById<View>(R.id.register_here_container).visibility)
        } finally {
            BackendServer.registrationMaintenanceSwitch = null
        }
    }

    @Test
    fun `C2 buying later sets a calendar reminder, the e-mail step opens the mail app, finish closes the flow`() {
        val complete = AppDriver.launch(Intent(app, RegistrationCompleteActivity::class.java))
        AppDriver.runLooper(300)
        complete.findViewById<View>(R.id.button_finish).performClick()
        val reminder = until { ShadowDialog.getLatestDialog() as? AlertDialog }
        reminder.listView.performItemClick(null, 1, 1L) // "In 3 days"
        reminder.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val calendar = until { shadowOf(complete).nextStartedActivity }
        assertEquals(listOf(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI, "Buy your card"),
            listOf(calendar.action, calendar.data, calendar.getStringExtra(CalendarContract.Events.TITLE)))
        val inDays = (calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0) - System.currentTimeMillis()) / TimeUnit.HOURS.toMillis(1)
        assertEquals(71L, inDays)

        until { complete.findViewById<View>(R.id.open_email_button) }.performClick()
        val mail = until { shadowOf(complete).nextStartedActivity }
        assertEquals(Intent.ACTION_MAIN, mail.action)
        assertTrue(mail.hasCategory(Intent.CATEGORY_APP_EMAIL))

        complete.findViewById<View>(R.id.finish_button).performClick() // on to the last page, whose finish closes the flow
        until { complete.findViewById<View>(R.id.registration_complete_message_title) }
        complete.findViewById<View>(R.id.finish_button).performClick()
        assertTrue(complete.isFinishing)
    }
}
