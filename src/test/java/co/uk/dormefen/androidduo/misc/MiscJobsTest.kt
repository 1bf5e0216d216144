/*
 * Two test classes: MiscJobsTest runs with a signed-in member, MiscLoggedOutJobsTest without one,
 * and both poll the main looper until the app reaches the state an assertion waits for. Tests that
 * need the app to notice going to the background run inside withProcessLifecycle, which empties
 * ProcessLifecycleOwner and androidx.startup through reflection, lets InitializationProvider
 * attach the owner again with the app observing, and afterwards resets the lifecycle state and
 * BaseActivity's threshold times. Compose screens are read through the semantics tree found by
 * composeNodes and texts. Backend switches and stored values a test changes are put back in
 * finally blocks or in the @After method.
 */
package co.uk.dormefen.androidduo.misc

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.provider.CalendarContract
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.arch.core.internal.FastSafeIterableMap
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
import androidx.startup.AppInitializer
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
import co.uk.dormefen.androidduo.main.waitingroom.WaitingRoomDialog
import co.uk.dormefen.androidduo.marketingconsent.MarketingConsentActivity
import co.uk.dormefen.androidduo.registration.RegistrationActivity
import co.uk.dormefen.androidduo.registration.complete.RegistrationCompleteActivity
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import co.uk.dormefen.onboarding.signup.SignUpActivity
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import java.util.concurrent.TimeUnit

/** Biometric unlock, the waiting room, the review prompt, the debug tools of the account tab and the prototype sign-up they lead to. */
class MiscJobsTest : SignedInTest() {
    /**
     * Gives the running test's method name, which the member override uses to choose the debug
     * test.
     */
    @get:Rule val test = TestName()

    /** The app shows its debug tools to members with the surname DEBUGMODE; the debug tools test's member has it. */
    override val member: User get() = super.member.also { if (test.methodName.startsWith("a debug member")) it.lastName = "DEBUGMODE" }

    /**
     * Runs after each test and puts back the surname of user 1001 in the store, so a DEBUGMODE
     * surname set for the debug test does not carry over to later tests.
     */
    @After
    fun surname() { store.user(1001)!!.lastName = "Morgan" }

    @Test
    fun `back after three hours away the app asks for biometrics, whose button opens a cancelled prompt again, and a successful unlock signs the member in`() = withProcessLifecycle {
        // With the shadow manager saying the device can authenticate, the app offers and uses
        // biometrics.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val shown = mutableListOf<ActivityController<out Activity>>()
        // Every activity built here is kept in shown, so the whole stack can be paused and stopped
        // together later.
        fun open(i: Intent): Activity = Robolectric.buildActivity(Class.forName(i.component!!.className).asSubclass(Activity::class.java), i)
            .setup().also { shown += it }.get()
        // alex has consents absent: the home asks for them whenever their answer arrives, so that start is passed over.
        fun next(from: Activity) = waitFor {
            // Takes started intents from the app and from the given activity until one names a
            // component other than the consent screen; generateSequence stops at the first null,
            // which lets waitFor poll again.
            generateSequence { shadowOf(app).nextStartedActivity ?: shadowOf(from).nextStartedActivity }
                .firstOrNull { it.component != null && it.component!!.className != MarketingConsentActivity::class.java.name }
        }!!
        // First-time set-up: biometrics turned on with a finger, "not now" elsewhere.
        val setUp = open(afterSignIn) as FragmentActivity
        var main: Intent? = null
        // Each pass handles the set-up page that is showing; the loop ends when a started activity
        // with a component appears within 3 seconds after a page's button is tapped.
        while (main == null) {
            val page = waitFor { setUp.supportFragmentManager.fragments.firstOrNull { it.isMenuVisible && it.view != null } }!!.requireView()
            // On the biometrics page, next opens the system prompt, and the successful
            // authentication turns biometric unlock on.
            if (setUp.supportFragmentManager.fragments.any { it is BiometricsSetUpFragment && it.isMenuVisible }) {
                page.findViewById<View>(R.id.next_button).performClick()
                waitFor { ShadowBiometricPrompt.getCurrentPrompt() }
                ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            } else (page.findViewById<View>(R.id.negative_button) ?: page.findViewById(R.id.next_button)).performClick()
            main = waitFor(3_000) { (shadowOf(app).nextStartedActivity ?: shadowOf(setUp).nextStartedActivity)?.takeIf { it.component != null } }
        }
        open(main)
        // The last controller built is the one for the activity just opened from the set-up's
        // start.
        val home = shown.last()

        // The member leaves the app; it is stopped, and three hours pass before they come back.
        shown.forEach { it.pause().stop() }
        // Stopping every activity sends the process lifecycle to the background, which
        // DuoLifecycleEvent reports as Inactive.
        assertEquals(DuoLifecycleEvent.Inactive, waitFor { DuoLifecycleEvent.state.takeIf { it == DuoLifecycleEvent.Inactive } })
        // Moving the stored time back three hours makes the app see three hours away without the
        // clock moving.
        BaseActivity.biometricsThresholdTime -= TimeUnit.HOURS.toMillis(3)
        // Restarting the home brings the process lifecycle back to the foreground, and the app
        // then starts its login screen.
        home.restart().resume()

        val login = next(home.get())
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        val screen = open(login)
        // The member cancels the prompt with its negative button; a finger on the button shown under the form opens it again.
        val cancel = ReflectionHelpers.getField<Any>(waitFor { ShadowBiometricPrompt.getCurrentPrompt() }, "mNegativeButtonInfo")
        ReflectionHelpers.getField<DialogInterface.OnClickListener>(cancel, "listener").onClick(null, DialogInterface.BUTTON_NEGATIVE)
        // The resume button shows only after the prompt was cancelled; tapping it must open a new
        // prompt.
        AppDriver.tap(waitFor { screen.findViewById<View>(R.id.resume_biometrics_button).takeIf { it.isShown } }!!)
        waitFor { ShadowBiometricPrompt.getCurrentPrompt() }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // A successful unlock from the login screen goes straight to MainActivity.
        assertEquals(MainActivity::class.java.name, next(screen).component!!.className)
    }

    @Test
    fun `on the third opening after the card is active the app asks Play for the review flow`() {
        // The stored count is set to 2 so that the opening in this test is the third one the app
        // counts.
        app.getSharedPreferences("appReviewData", Context.MODE_PRIVATE).edit().putInt("appReviewDataPostCardCount", 2).commit()
        // Lets ShadowLog record PlayCore's INFO messages, so the review request can be found in
        // the log.
        ShadowLog.setLoggable("PlayCore", Log.INFO)
        throughSetUp()
        // Play's review manager asks the Play Store, which this host lacks (it answers PLAY_STORE_NOT_FOUND).
        assertTrue(waitFor { ShadowLog.getLogsForTag("PlayCore").any { it.msg.endsWith("requestInAppReview (${app.packageName})") }.takeIf { it } } == true)
    }

    @Test
    fun `when the backend queues the app it shows the waiting room, polls it and goes on once let in`() = withProcessLifecycle {
        val main = throughSetUp() as FragmentActivity
        // Switches the backend to queue the app, so the next request it makes answers with the
        // waiting room.
        backend("waitingroom", true)
        // The room's spinner animates for ever: frames come as the clock moves on, not at once (idling would never end).
        ShadowChoreographer.setPaused(true)
        try {
            // Opening the account tab makes a backend call, which the queueing answer turns into
            // the waiting-room dialog.
            selectAccountTab(main)
            val room = waitFor { main.supportFragmentManager.fragments.firstOrNull { it is WaitingRoomDialog } }!! as WaitingRoomDialog
            // The dialog's content is Compose, so its text is read from the semantics nodes under
            // the dialog window's decor view.
            assertTrue(waitFor { composeNodes(room.requireDialog().window!!.decorView).any { "5 minutes" in it.texts() }.takeIf { it } } == true)
            backend("waitingroom", false)
            // Moving the paused clock on by the refresh interval makes the room poll the backend,
            // which now lets the app in.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20)) // the room's refresh interval
            val restart = waitFor { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == MainActivity::class.java.name } }
            // Only the CLEAR_TASK bit is checked: the app restarts MainActivity in a fresh task;
            // other flags may be set as well.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        } finally {
            // The dialog, the paused Choreographer and the backend switch are all put back even
            // after a failure, so later tests start without them.
            main.supportFragmentManager.fragments.filterIsInstance<WaitingRoomDialog>().forEach { it.dismissNow() }
            ShadowChoreographer.setPaused(false)
            backend("waitingroom", false)
        }
    }

    @Test
    fun `a debug member sees the debug tools, e-mails the API log and the device's token and opens the demo screen`() {
        val main = throughSetUp()
        selectAccountTab(main)
        val account = waitFor { (main as FragmentActivity).supportFragmentManager.fragments.firstOrNull { it is AccountSettingsFragment }?.view }!!
        // The debug container is visible only because this test's member carries the DEBUGMODE
        // surname.
        assertEquals(View.VISIBLE, account.findViewById<View>(R.id.debug_container).visibility)

        account.findViewById<View>(R.id.debug_api_logs_button).performClick()
        // The logs button starts a chooser; the send intent itself is the chooser's EXTRA_INTENT
        // extra.
        val send = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SEND, "API Logs", member.email),
            listOf(send.action, send.getStringExtra(Intent.EXTRA_SUBJECT), send.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single()))

        account.findViewById<View>(R.id.debug_firebase_token_1_button).performClick()
        // getToken returns a Task; it is taken before the mail is read and its result is compared
        // once the task is complete.
        val token = FirebaseMessaging.getInstance().token
        val mail = waitFor { shadowOf(main).nextStartedActivity }!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(waitFor { token.takeIf { it.isComplete } }!!.result, mail.getStringExtra(Intent.EXTRA_TEXT))

        account.findViewById<View>(R.id.debug_white_label_button).performClick()
        // The white-label button starts DemoActivity right away, so no waiting is needed here.
        assertEquals(DemoActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    private fun composeNodes(activity: Activity) = composeNodes(activity.window.decorView)

    private fun composeNodes(root: View): List<SemanticsNode> {
        // Depth first, the first view that is a ViewRootForTest wins; its owner holds the
        // semantics of that Compose hierarchy.
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // With no Compose root under root the list is empty, which keeps callers polling instead
        // of failing.
        return find(root)?.semanticsOwner?.getAllSemanticsNodes(true).orEmpty()
    }

    /**
     * Runs [job] with the process lifecycle as a device has it: androidx.startup's provider (manifest entry merged from
     * lifecycle-process) attaches ProcessLifecycleOwner, which feeds DuoLifecycleEvent and the app's foreground tasks;
     * Robolectric creates no providers itself. The owner and androidx.startup outlive the test's app, so they are put
     * back as a new process has them, before (with this test's app observing) and after.
     */
    private fun <T> withProcessLifecycle(job: () -> T): T {
        // The owner is cleared first, so the app becomes its only observer before the provider
        // attaches it again.
        newProcessLifecycle()
        ProcessLifecycleOwner.get().lifecycle.addObserver(app)
        // Creating InitializationProvider under the app's androidx-startup authority runs the
        // startup initializers, as a device does at process start.
        Robolectric.buildContentProvider(InitializationProvider::class.java).create("${app.packageName}.androidx-startup")
        try {
            return job()
        } finally {
            // The shared owner and androidx.startup outlive this test's app, so they are emptied
            // again, and the app's lifecycle state and thresholds reset, even when the job throws.
            newProcessLifecycle()
            DuoLifecycleEvent.state = DuoLifecycleEvent.Dead
            BaseActivity.biometricsThresholdTime = 0
            BaseActivity.appThresholdTime = 0
        }
    }

    /** androidx.startup has run no initializer, and the process lifecycle has seen no activity and has no observer. */
    private fun newProcessLifecycle() {
        // Sets a private field declared on type, which may differ from the runtime class of the
        // receiver.
        fun Any.set(type: Class<*>, field: String, value: Any?) = type.getDeclaredField(field).apply { isAccessible = true }.set(this, value)
        // With the singleton gone, androidx.startup runs its initializers again when the provider
        // is next created.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val owner = ProcessLifecycleOwner.get()
        // Zero counters and both sent flags true are the owner's state before any activity has
        // started.
        mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true)
            .forEach { (field, value) -> owner.set(ProcessLifecycleOwner::class.java, field, value) }
        val registry = owner.lifecycle as LifecycleRegistry
        // A new empty map drops every observer an earlier test added; state INITIALIZED lets the
        // next observer start from the beginning.
        registry.set(LifecycleRegistry::class.java, "observerMap", FastSafeIterableMap<Any, Any>())
        registry.set(LifecycleRegistry::class.java, "state", Lifecycle.State.INITIALIZED)
    }

    /**
     * A node without text gives an empty list, so it never matches a text search.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    @Test
    fun `the prototype sign-up takes a name, then asks for the account's credentials`() {
        val demo = AppDriver.launch(Intent(app, DemoActivity::class.java))
        demo.findViewById<View>(R.id.start_onboarding_button).performClick()
        val signUp = started(demo)!!
        assertEquals(SignUpActivity::class.java, signUp.javaClass)

        // The sign-up's first page has two fields that take text; the wait holds until exactly two
        // appear.
        val fields = waitFor { composeNodes(signUp).filter { it.config.getOrNull(SemanticsActions.SetText) != null }.takeIf { it.size == 2 } }!!
        // The first field gets the first string and the second the second, through each field's
        // SetText action.
        fields.zip(listOf("Robin", "Hale")).forEach { (f, t) -> f.config[SemanticsActions.SetText].action!!(AnnotatedString(t)) }
        val next = waitFor { composeNodes(signUp).firstOrNull { "Next" in it.texts() && it.config.getOrNull(SemanticsActions.OnClick) != null } }!!
        // The OnClick action is invoked directly, as a tap on the Next button would.
        next.config[SemanticsActions.OnClick].action!!()
        assertTrue(waitFor { composeNodes(signUp).any { "Your account" in it.texts() }.takeIf { it } } == true)
    }
}

/** The registration-maintenance banner, registration complete and analytics: jobs of a user who is not signed in. */
class MiscLoggedOutJobsTest : AppTest() {
    private val app get() = androidx.test.core.app.ApplicationProvider.getApplicationContext<DuoApplication>()

    /**
     * Returns the first non-null value of what, running the main looper 100 ms between tries, and
     * throws after 30 seconds.
     */
    private fun <T> until(what: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) what()?.let { return it } ?: AppDriver.runLooper(100)
        throw AssertionError("timed out")
    }

    @Test
    fun `while registration is paused the login screen shows the backend's notice instead of the register link`() {
        // The switch makes the backend report registration as paused; setting it back to null in
        // finally restores the normal answer for later tests.
        BackendServer.registrationMaintenanceSwitch = true
        try {
            val login = AppDriver.run(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            // The banner shows once the backend's answer arrives, so the test waits for it to
            // become visible.
            val banner = until { login.findViewById<View>(R.id.maintenance_mode_registration).takeIf { it.visibility == View.VISIBLE } }
            assertEquals(listOf("Registration paused", "New registrations are paused during maintenance."),
                listOf(R.id.register_maintenance_title, R.id.register_maintenance_text).map { banner.findViewById<TextView>(it).text.toString() })
            // While the notice shows, the register link's container is gone.
            assertEquals(View.GONE, login.findViewById<View>(R.id.register_here_container).visibility)
        } finally {
            BackendServer.registrationMaintenanceSwitch = null
        }
    }

    @Test
    fun `the registration step a user opens is logged to Firebase Analytics`() {
        // Firebase Analytics logs its events under FA; VERBOSE makes ShadowLog record them so the
        // test can find the event.
        ShadowLog.setLoggable("FA", Log.VERBOSE)
        AppDriver.launch(Intent(app, RegistrationActivity::class.java))
        until { ShadowLog.getLogsForTag("FA").firstOrNull { it.msg.startsWith("Logging event: origin=app,name=RegisterService,") } }
    }

    @Test
    fun `buying later sets a calendar reminder, the e-mail step opens the mail app, finish closes the flow`() {
        val complete = AppDriver.launch(Intent(app, RegistrationCompleteActivity::class.java))
        AppDriver.runLooper(300)
        // Finish on the first page asks when to buy the card, in an alert dialog.
        complete.findViewById<View>(R.id.button_finish).performClick()
        val reminder = until { ShadowDialog.getLatestDialog() as? AlertDialog }
        reminder.listView.performItemClick(null, 1, 1L) // "In 3 days"
        reminder.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val calendar = until { shadowOf(complete).nextStartedActivity }
        assertEquals(listOf(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI, "Buy your card"),
            listOf(calendar.action, calendar.data, calendar.getStringExtra(CalendarContract.Events.TITLE)))
        // Hours until the reminder's start; integer division drops the fraction, so 71.9 hours
        // ahead counts as 71.
        val inDays = (calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0) - System.currentTimeMillis()) / TimeUnit.HOURS.toMillis(1)
        // A start just under 72 hours from now gives 71 here.
        assertEquals(71L, inDays)

        // The e-mail page's button appears only after the reminder step, so the wait returns it
        // once it is found.
        until { complete.findViewById<View>(R.id.open_email_button) }.performClick()
        val mail = until { shadowOf(complete).nextStartedActivity }
        // ACTION_MAIN with the e-mail app category opens the device's mail app itself, not a new
        // message.
        assertEquals(Intent.ACTION_MAIN, mail.action)
        assertTrue(mail.hasCategory(Intent.CATEGORY_APP_EMAIL))

        complete.findViewById<View>(R.id.finish_button).performClick() // on to the last page, whose finish closes the flow
        until { complete.findViewById<View>(R.id.registration_complete_message_title) }
        // On the last page, the finish button closes the flow, which finishes the activity.
        complete.findViewById<View>(R.id.finish_button).performClick()
        assertTrue(complete.isFinishing)
    }
}
