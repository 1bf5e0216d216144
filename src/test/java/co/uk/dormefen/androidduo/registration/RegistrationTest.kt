/*
 * Drives the sign-up wizard the way a user would, starting from the legacy login screen, and then
 * checks what the backend stored. The helper until polls a condition while pumping the main
 * looper. The helpers pick and fill each complete one wizard step and press Next, so register must
 * call them in the wizard's own step order. register returns the wizard without waiting for the
 * backend's answer. Each test then waits for its own outcome: either the next screen starts, or a
 * refusal dialog appears and the stored user count stays unchanged.
 */
package co.uk.dormefen.androidduo.registration

import android.app.Activity
import android.content.Intent
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import co.uk.dormefen.androidduo.AppDriver
import co.uk.dormefen.androidduo.AppTest
import co.uk.dormefen.androidduo.DuoApplication
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.login.LegacyLoginActivity
import co.uk.dormefen.androidduo.registration.complete.RegistrationCompleteActivity
import co.uk.dormefen.androidduo.registration.complete.RegistrationCompleteCardDecisionFragment
import duobackend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The registration wizard from the login screen's "Register" up to the backend storing the user. */
class RegistrationTest : AppTest() {
    /**
     * Read through BackendServer.start() on every access, so each assertion sees the store the
     * running backend currently holds.
     */
    private val store get() = BackendServer.start().store

    /**
     * Polls check, running the looper for 100 ms between tries so posted work and network
     * callbacks can progress. The deadline is 30 seconds of wall-clock time, and what names the
     * wait in the AssertionError raised when it passes.
     */
    private fun until(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            AppDriver.runLooper(100)
        }
    }

    private fun Activity.has(id: Int) = findViewById<android.view.View>(id) != null

    /** Taps row [index] of the step's list as a finger would, then Next. */
    private fun Activity.pick(index: Int) {
        // Waits until the list has more than index rows so getChildAt(index) is not null; pick(2)
        // needs at least three rows. The tap goes through AppDriver.tap rather than performClick,
        // so the row's touch handling runs.
        until("the list") { (findViewById<RecyclerView>(R.id.services_select_rv)?.childCount ?: 0) > index }
        AppDriver.tap(findViewById<RecyclerView>(R.id.services_select_rv).getChildAt(index))
        findViewById<android.view.View>(R.id.next_button).performClick()
        AppDriver.runLooper(300)
    }

    /**
     * Only the first field's presence is awaited, so every field passed must belong to the same
     * step. An empty call would fail on first().
     */
    private fun Activity.fill(vararg fields: Pair<Int, String>) {
        until("the step's fields") { has(fields.first().first) }
        fields.forEach { (id, text) -> findViewById<EditText>(id).setText(text) }
        findViewById<android.view.View>(R.id.next_button).performClick()
        AppDriver.runLooper(300)
    }

    /** Login screen → Register → every wizard step → submit; returns the registration screen. */
    private fun register(email: String): Activity {
        val login = AppDriver.launch(Intent(ApplicationProvider.getApplicationContext<DuoApplication>(), LegacyLoginActivity::class.java))
        login.findViewById<android.view.View>(R.id.registration_button).performClick()
        // Clicking Register only records an intent under Robolectric, so the wizard is launched by
        // hand from that intent.
        until("the registration screen") { shadowOf(login).peekNextStartedActivity() != null }
        val wizard = AppDriver.launch(shadowOf(login).nextStartedActivity)
        assertEquals(RegistrationActivity::class.java, wizard.javaClass)
        with(wizard) {
            // Each call below completes exactly one step. Reordering them would put a tap or text
            // into the wrong step's views.
            pick(0) // service: NHS
            pick(0) // division: the NHS trusts only
            fill(R.id.position_editText to "Staff nurse")
            pick(2) // county: Greater London
            fill(R.id.first_name_editText to "Robin", R.id.surname_editText to "Hale")
            fill(R.id.email_editText to email, R.id.password_editText to "Register1!")
            fill(R.id.mobile_editText to "07911123456")
            until("the terms step") { has(R.id.tandc_agree_switch) }
            findViewById<CompoundButton>(R.id.tandc_agree_switch).isChecked = true
            findViewById<CompoundButton>(R.id.email_newsletter_consent_switch).isChecked = true
            // This Next submits the registration. register returns at once, and the caller waits
            // for the result.
            findViewById<android.view.View>(R.id.next_button).performClick()
        }
        return wizard
    }

    @Test
    fun `a new member registers through the wizard, the backend stores the user and registration complete opens`() {
        val wizard = register("robin.hale@example.com")
        // The wizard starting another activity marks a finished submission. Only after that is the
        // store read, and !! fails the test if no user was saved.
        until("registration complete") { shadowOf(wizard).peekNextStartedActivity() != null }

        val user = store.userByEmail("robin.hale@example.com")!!
        assertEquals(listOf("Robin", "Hale", "Staff nurse", "07911123456", "Register1!"),
            listOf(user.firstName, user.lastName, user.position, user.mobile, user.password))
        // Checks the numeric values the wizard's picks and the newsletter switch produce in the
        // stored user, as the backend recorded them.
        assertEquals(listOf(1, 11, 3, 1), listOf(user.userType, user.trust, user.county, user.marketing["email"]))
        assertTrue(wizard.isFinishing)

        val complete = AppDriver.launch(shadowOf(wizard).nextStartedActivity) as FragmentActivity
        assertEquals(RegistrationCompleteActivity::class.java, complete.javaClass)
        val host = complete.supportFragmentManager.fragments.single()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is RegistrationCompleteCardDecisionFragment)
    }

    @Test
    fun `registering an e-mail the backend already knows is refused with its message and the wizard stays`() {
        // Counted before registering, so the assertion below proves that the refused attempt added
        // no user.
        val users = store.data.users.size
        val wizard = register("alex.morgan@example.com")
        until("the refusal") { ShadowDialog.getLatestDialog()?.isShowing == true }

        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        // Only the suffix is fixed, because the dialog puts its own prefix before the backend's
        // message.
        assertTrue(message, message.endsWith(" - An account already exists for this e-mail address."))
        assertEquals(users, store.data.users.size)
        assertTrue(!wizard.isFinishing)
    }
}
