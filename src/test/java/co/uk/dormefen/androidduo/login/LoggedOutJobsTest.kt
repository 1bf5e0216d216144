/*
 * Drives the LegacyLoginActivity and LoginActivity screens as a logged-out user against the
 * backend from BackendServer, checking both what the screens show and what the backend's store
 * holds after each step. Shared helpers do the waiting and reading: until runs the main looper in
 * 100 ms steps until a check holds, open taps a button and launches the activity that tap started,
 * and words and dialogText collect the text a user can see. The password-reset tests read the
 * reset code straight from the store and put the member's password back in a finally block, so
 * later tests find it as it was.
 */
package co.uk.dormefen.androidduo.login

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import co.uk.dormefen.androidduo.AppDriver
import co.uk.dormefen.androidduo.AppTest
import co.uk.dormefen.androidduo.DuoApplication
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.login.forgotpassword.ForgotPasswordActivity
import com.google.android.material.textfield.TextInputLayout
import duobackend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** What a logged-out user does from the login screen: reset the password, read the help pages, ask for help. */
class LoggedOutJobsTest : AppTest() {
    /**
     * Reached through BackendServer.start() on every read, so each use goes to the store of the
     * running backend.
     */
    private val store get() = BackendServer.start().store

    /**
     * Starts LegacyLoginActivity directly with an explicit intent, without going through the app's
     * launcher entry.
     */
    private fun loginScreen() = AppDriver.launch(Intent(ApplicationProvider.getApplicationContext<DuoApplication>(), LegacyLoginActivity::class.java))

    /**
     * Runs the main looper in 100 ms steps until check returns true, and fails with an
     * AssertionError naming what after 30 seconds.
     */
    private fun until(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            AppDriver.runLooper(100)
        }
    }

    /** Taps [button] on [from] and opens the activity it starts. */
    private fun open(from: Activity, button: Int): Activity {
        // The click may start the activity asynchronously, so nothing is taken from the start
        // queue yet.
        from.findViewById<android.view.View>(button).performClick()
        // peekNextStartedActivity leaves the intent in the queue, so the nextStartedActivity call
        // below takes this same intent.
        until("an activity to start") { shadowOf(from).peekNextStartedActivity() != null }
        return AppDriver.launch(shadowOf(from).nextStartedActivity)
    }

    /**
     * Sets the text directly on the EditText, without key events.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.tap(id: Int) = AppDriver.tap(findViewById(id))
    /** The words a user can read in [v]: the texts of its shown text views. */
    private fun words(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { words(v.getChildAt(it)) }
        v is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    /**
     * Gives null when there is no dialog, when the latest one is no longer showing, or when it has
     * no message view; callers poll on that null.
     */
    private fun dialogText() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun `forgot password - a reset code sent to a known e-mail sets a new password and the login form is cleared`() {
        val login = loginScreen()
        // The e-mail is typed on the login form first, so the last assertion can check that a
        // successful reset empties this field.
        login.type(R.id.username_editText, "chris.owen@example.com")
        val reset = open(login, R.id.forgot_password_button)
        // Picks the e-mail route on the reset screen; the short looper run lets the e-mail field
        // appear before it is filled in.
        reset.tap(R.id.fp_email_input_button)
        AppDriver.runLooper(300)
        reset.type(R.id.fp_email_editText, "chris.owen@example.com")
        reset.tap(R.id.fp_email_submit_button)
        until("the reset code screen") { reset.findViewById<EditText>(R.id.fp_auth_code_editText) != null }

        val user = store.userByEmail("chris.owen@example.com")!!
        // single requires exactly one reset code for this user in the store; none, or a code left
        // over from an earlier request, fails the test here.
        val code = store.resetCodes.entries.single { it.value == user.id }.key
        val oldPassword = user.password
        // The store's user is changed by the reset, so the finally block restores the old password
        // even when an assertion fails.
        try {
            reset.type(R.id.fp_auth_code_editText, code)
            reset.type(R.id.fp_password_editText, "Changed9!pass")
            reset.tap(R.id.fp_auth_code_submit_button)
            until("the success screen") { reset.findViewById<TextView>(R.id.verification_complete_message) != null }
            assertEquals(reset.getString(R.string.forgot_password_success_message),
                reset.findViewById<TextView>(R.id.verification_complete_message).text.toString())
            assertEquals("Changed9!pass", user.password)
        } finally {
            user.password = oldPassword
        }

        reset.tap(R.id.pa_close_button)
        // Closing the success screen must finish it with FP_RESULT_SUCCESS, which the login screen
        // reacts to.
        assertEquals(ForgotPasswordActivity.FP_RESULT_SUCCESS, shadowOf(reset).resultCode)
        // Robolectric does not pass one activity's result back to another, so the result is
        // delivered to the login screen by hand, with the intent it started for a result or, when
        // none is recorded, an empty one.
        shadowOf(login).receiveResult(shadowOf(login).nextStartedActivityForResult?.intent ?: Intent(), ForgotPasswordActivity.FP_RESULT_SUCCESS, null)
        AppDriver.runLooper(200)
        // The login screen clears the username it had once it receives a success result.
        assertEquals("", login.findViewById<EditText>(R.id.username_editText).text.toString())
    }

    @Test
    fun `forgot password - a reset code sent to a member's mobile number sets a new password`() {
        val reset = open(loginScreen(), R.id.forgot_password_button)
        AppDriver.runLooper(300)
        val box = reset.findViewById<TextInputLayout>(R.id.fp_mobile_textbox)
        val error = { box.error?.toString() }
        // The first number is refused by the screen's validation, shown as the error on the text
        // box, and no code is requested.
        reset.type(R.id.fp_mobile_editText, "07400 1003")
        reset.tap(R.id.fp_mobile_submit_button)
        assertEquals(reset.getString(R.string.mobile_number_invalid_number), error())
        // After the accepted number the box's error is null again and the screen moves to the code
        // step.
        reset.type(R.id.fp_mobile_editText, "07400 100303")
        reset.tap(R.id.fp_mobile_submit_button)
        assertNull(error())
        until("the reset code screen") { reset.findViewById<EditText>(R.id.fp_auth_code_editText) != null }

        val jo = store.user(1003)!!
        val oldPassword = jo.password
        try {
            // The code is looked up for user 1003, the member this mobile number belongs to in the
            // store.
            reset.type(R.id.fp_auth_code_editText, store.resetCodes.entries.single { it.value == jo.id }.key)
            reset.type(R.id.fp_password_editText, "Changed9!pass")
            reset.tap(R.id.fp_auth_code_submit_button)
            until("the success screen") { reset.findViewById<TextView>(R.id.verification_complete_message) != null }
            assertEquals("Changed9!pass", jo.password)
        } finally {
            jo.password = oldPassword
        }
    }

    @Test
    fun `forgot password - an unknown e-mail or a wrong code is refused and the user stays on the step`() {
        val reset = open(loginScreen(), R.id.forgot_password_button)
        reset.tap(R.id.fp_email_input_button)
        AppDriver.runLooper(300)
        reset.type(R.id.fp_email_editText, "nobody@example.com")
        reset.tap(R.id.fp_email_submit_button)
        // An unknown e-mail gives an alert and no code step: the code field is still missing after
        // the alert shows.
        until("the error alert") { dialogText() != null }
        assertNull(reset.findViewById<EditText>(R.id.fp_auth_code_editText))
        // The alert is dismissed so that dialogText is null again before the next wait.
        ShadowDialog.getLatestDialog().dismiss()

        reset.type(R.id.fp_email_editText, "sam.patel@example.com")
        reset.tap(R.id.fp_email_submit_button)
        until("the reset code screen") { reset.findViewById<EditText>(R.id.fp_auth_code_editText) != null }
        // A code the store did not issue; the reset must fail with the wrong-code alert.
        reset.type(R.id.fp_auth_code_editText, "000000")
        reset.type(R.id.fp_password_editText, "Changed9!pass")
        reset.tap(R.id.fp_auth_code_submit_button)
        until("the wrong-code alert") { dialogText() == reset.getString(R.string.fp_auth_code_error_alert_message) }
        // The password in the store still has its old value, so the refused code changed nothing.
        assertEquals("LocalPass2!", store.userByEmail("sam.patel@example.com")!!.password)
    }

    @Test
    fun `login help - the menu's items and the business button open their help pages, each with its text`() {
        val login = loginScreen()
        // Each help-menu button is paired with the title and body strings its page must show.
        val pages = mapOf(R.id.about_service_button to (R.string.help_about_title to R.string.help_about_body),
            R.id.security_tips_button to (R.string.help_security_tips_title to R.string.help_location_body),
            R.id.eligibility_button to (R.string.help_eligibility_title to R.string.help_eligibility_body))
        for ((item, strings) in pages) {
            val (title, body) = strings
            // Tapping an item closes the menu, so it is opened again on every pass and the latest
            // dialog is that new menu.
            login.tap(R.id.login_help_button)
            val menu: Dialog = ShadowDialog.getLatestDialog()
            assertTrue(menu.isShowing)
            assertTrue(login.getString(title) in words(menu.window!!.decorView))
            AppDriver.tap(menu.findViewById(item))
            assertTrue(!menu.isShowing)
            // The help page is taken from the login screen's start queue and launched, so its
            // action bar and text can be read.
            val page = AppDriver.launch(shadowOf(login).nextStartedActivity) as AppCompatActivity
            assertEquals(login.getString(title), page.supportActionBar!!.title)
            assertTrue(login.getString(body) in words(page.window.decorView))
        }
        // The business button is outside the menu; open waits for the activity it starts.
        val business = open(login, R.id.got_business_button) as AppCompatActivity
        assertEquals(login.getString(R.string.help_add_business_title), business.supportActionBar!!.title)
        assertTrue(login.getString(R.string.help_add_business_body) in words(business.window.decorView))
    }

    @Test
    fun `the login screen of the Cognito sign-in names its buttons, which lead on`() {
        // LoginActivity is launched directly here, while the other tests use LegacyLoginActivity.
        val login = AppDriver.launch(Intent(ApplicationProvider.getApplicationContext<DuoApplication>(), LoginActivity::class.java))
        val buttons = listOf(R.id.login_button to R.string.login_button, R.id.forgot_password_button to R.string.login_forgot_password,
            R.id.registration_button_card to R.string.registration_submit_newsletter_registration,
            R.id.got_business_button to R.string.help_add_business_title, R.id.login_help_button to R.string.login_help_button)
        // Comparing the two whole lists reports every label that differs in one failure, not just
        // the first.
        assertEquals(buttons.map { login.getString(it.second) }, buttons.map { login.findViewById<TextView>(it.first).text.toString() })
        login.tap(R.id.got_business_button)
        assertEquals(LoginHelpItemsActivity::class.java.name, shadowOf(login).nextStartedActivity?.component?.className)
    }

    @Test
    fun `help request - the help and feedback form from the login help menu is sent to the backend`() {
        val login = loginScreen()
        login.tap(R.id.login_help_button)
        // The help request button is in the help menu dialog, not on the login screen itself.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.help_request_button).performClick()
        until("the help form") { shadowOf(login).peekNextStartedActivity() != null }
        val form = AppDriver.launch(shadowOf(login).nextStartedActivity)
        assertEquals(HelpCreateTicketActivity::class.java, form.javaClass)

        // Sending the empty form must be refused with the e-mail error on its text box, before
        // anything reaches the backend.
        form.tap(R.id.send_button)
        AppDriver.runLooper(300)
        assertEquals(form.getString(R.string.create_ticket_error_email),
            form.findViewById<TextInputLayout>(R.id.email_textbox).error.toString())
        // The number of help requests already in the store, so that only requests made by this
        // test are counted below.
        val before = store.helpRequests.size

        form.type(R.id.email_editText, "locked.out@example.com")
        form.type(R.id.value_editText, "I cannot sign in")
        form.type(R.id.job_role_editText, "Nurse")
        form.type(R.id.employer_editText, "Northgate Hospitals")
        form.type(R.id.employer_postcode_editText, "LS1 4AP")
        form.tap(R.id.send_button)
        // The confirmation alert appears only once the backend has answered.
        until("the confirmation") { dialogText() != null }

        assertEquals("Thank you, we will reply to locked.out@example.com.", dialogText())
        // drop and single require exactly one new help request in the store since the count was
        // taken.
        val sent = store.helpRequests.drop(before).single()
        assertEquals("locked.out@example.com", sent["email"])
        // The free text and the postcode field both end up inside the single message field that is
        // sent.
        assertTrue(sent["message"]!!.contains("I cannot sign in") && sent["message"]!!.contains("Employer Postcode: LS1 4AP"))
    }
}
