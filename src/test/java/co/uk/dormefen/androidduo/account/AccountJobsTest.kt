/*
 * Drives the signed-in member's account screens under Robolectric and checks each outcome in the
 * backend's stored member, the app's own data service or the next started activity. Every test
 * changes the shared member record, so restoreAlex puts back the fields the assertions compare
 * against, and several tests rely on those start values. The helpers cover the repeated steps.
 * accountTab passes through set-up to the tab, positive confirms whichever alert dialog is latest,
 * totp computes authenticator codes from a secret read out of the app's fragments, and
 * composeTexts reads text from Compose screens that have no view ids.
 */
package co.uk.dormefen.androidduo.account

import android.app.Activity
import android.app.AlertDialog as FrameworkAlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import co.uk.dormefen.androidduo.myaccount.MyAccountActivity
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import co.uk.dormefen.androidduo.AppDriver
import co.uk.dormefen.androidduo.HostStandIns
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.SignedInTest
import co.uk.dormefen.androidduo.login.LegacyLoginActivity
import co.uk.dormefen.androidduo.login.setup.AppSetUpActivity
import co.uk.dormefen.androidduo.main.account.personal.PersonalInformationActivity
import co.uk.dormefen.androidduo.main.account.changepassword.ChangePasswordActivity
import co.uk.dormefen.androidduo.main.account.securitypreferences.SecurityAndPreferencesActivity
import co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.GAuthInstalledActivity
import co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.GAuthMode
import co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.TwoFactorWizardActivity
import co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.disable.DisableTwoFactorAuthenticationActivity
import co.uk.dormefen.androidduo.main.mobilenumber.CaptureMobileNumberActivity
import co.uk.dormefen.androidduo.marketingconsent.MarketingConsentActivity
import co.uk.dormefen.androidduo.marketingconsent.MarketingPreferencesActivity
import co.uk.dormefen.androidduo.services.AppDataService
import co.uk.dormefen.networkv4.globaldatas.appdata.AppDataStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadow.api.Shadow
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.shadows.ShadowDialog
import java.nio.ByteBuffer
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** Account jobs of a signed-in member (alex.morgan@example.com): the account tab and the screens it leads to; the offline queue on one of them. */
class AccountJobsTest : SignedInTest() {
    /**
     * A getter rather than a stored copy, so each read goes back to member.
     */
    private val alex get() = member

    /**
     * Runs after each test so the next one starts from the same record. The mobile test expects
     * the number to move away from this value, the offline consent test expects no offers-sms
     * entry while offers-email stays 1, the two-factor test expects no secret, and the service
     * test waits for trust to move from 11 to 12.
     */
    @After
    fun restoreAlex() {
        alex.mobile = "07400100101"; alex.consents.clear(); alex.consents["offers-email"] = 1; alex.twoFactorSecret = null; alex.trust = 11
    }

    /**
     * Pairs the activity reached through set-up with the account-tab fragment the one-argument
     * accountTab gives for it; tests tap the fragment's views and watch the activity for started
     * screens.
     */
    private fun accountTab(): Pair<Activity, Fragment> = throughSetUp().let { it to accountTab(it) }

    /**
     * Confirms the latest dialog, which may be an AppCompat or a framework AlertDialog; any other
     * dialog type fails the cast. The looper is run after the click so its posted work, such as
     * starting the next screen, happens before the test looks.
     */
    private fun positive(): Unit = when (val d = ShadowDialog.getLatestDialog()) {
        is AlertDialog -> d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        else -> (d as FrameworkAlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }.let { AppDriver.runLooper(300) }

    /** The RFC 6238 code an authenticator app shows for [secret] (Base32) now. */
    private fun totp(secret: String): String {
        // buffer collects 5 bits per Base32 character, and bits counts how many of them have not
        // yet been emitted as a byte.
        var buffer = 0L; var bits = 0
        // Characters other than letters and digits, such as padding or spaces, are dropped first.
        // Each byte is cut from the top 8 pending bits: after two characters bits is 10, one byte
        // is taken from bits 9 to 2, and 2 bits wait for the next character. Eight characters give
        // exactly 5 bytes.
        val key = secret.uppercase().filter { it.isLetterOrDigit() }.mapNotNull { c ->
            buffer = (buffer shl 5) or "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".indexOf(c).toLong(); bits += 5
            // Characters that complete no byte yield null and are skipped by mapNotNull; fewer
            // than 8 bits left at the end never form a byte.
            if (bits >= 8) { bits -= 8; (buffer shr bits and 0xFF).toByte() } else null
        }.toByteArray()
        // HMAC-SHA1 over the 8-byte big-endian count of 30-second steps since the epoch, so a code
        // holds for one 30-second window.
        val h = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(key, "HmacSHA1")) }
            .doFinal(ByteBuffer.allocate(8).putLong(System.currentTimeMillis() / 30000).array())
        // Dynamic truncation: the low 4 bits of the MAC's last byte give an offset of 0 to 15, so
        // the 4 bytes read always fit inside the 20-byte MAC.
        val o = h.last().toInt() and 0xF
        // The sign bit is masked off and the value cut to 6 digits with leading zeros: a 4-byte
        // value of 1234567890 gives 567890, and one of 42 gives 000042.
        return "%06d".format((ByteBuffer.wrap(h, o, 4).int and 0x7FFFFFFF) % 1000000)
    }

    @Test
    fun `the account tab shows the member's name, active card and the titles of its rows, and a tapped row opens its screen`() {
        val (main, tab) = accountTab()
        shows(main, "Alex Morgan", "500101", "Personal information", "Security and preferences", "Favourites", "Log out")
        AppDriver.tap(tab.requireView().findViewById(R.id.information_button))
        assertEquals(PersonalInformationActivity::class.java, started(main, 10_000)?.javaClass)
    }

    @Test
    fun `after alex logs out from the account tab, jo signs in on the login screen and reaches the set-up`() {
        val (main, tab) = accountTab()
        AppDriver.tap(tab.requireView().findViewById(R.id.account_logout_button))
        // The logout tap first asks for confirmation; the login screen starts only after positive
        // confirms it.
        positive()
        val login = started(main)!!
        assertEquals(LegacyLoginActivity::class.java, login.javaClass)
        // The credentials of store user 1003 are typed in, so the set-up is reached by a member
        // other than the one who logged out.
        val jo = store.user(1003)!!
        login.findViewById<EditText>(R.id.username_editText).setText(jo.email)
        login.findViewById<EditText>(R.id.password_editText).setText(jo.password)
        login.findViewById<View>(R.id.login_button).performClick()
        // The consents alex or jo lack are asked for whenever their answer arrives, so that start is passed over.
        assertEquals(AppSetUpActivity::class.java, generateSequence { started(login) }.firstOrNull { it !is MarketingConsentActivity }?.javaClass)
    }

    @Test
    fun `app permissions opens the system settings of this app`() {
        val (main, tab) = accountTab()
        AppDriver.tap(tab.requireView().findViewById(R.id.setting_perm_mob_button))
        // The permissions button first shows a dialog; the settings intent is sent only after it
        // is confirmed.
        positive()
        val settings = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The data URI uses the package scheme with the app's package name, which selects this
        // app's details page in system settings.
        assertEquals("package:${app.packageName}", settings.dataString)
    }

    @Test
    fun `a changed mobile number from personal information reaches the backend`() {
        val info = AppDriver.run(Intent(app, PersonalInformationActivity::class.java).putExtra("INTENT_EXTRA_VIA_CARD_PURCHASE", false))
        AppDriver.tap(info.findViewById(R.id.mobile_button))
        val capture = started(info)!!
        assertEquals(CaptureMobileNumberActivity::class.java, capture.javaClass)
        // Waiting until the field shows the stored mobile means the screen's own load has filled
        // it; text typed before that could be overwritten by the late value.
        waitFor { capture.findViewById<EditText>(R.id.value_editText).text.toString().takeIf { it == alex.mobile } }
        capture.findViewById<EditText>(R.id.value_editText).setText("07400123456")
        capture.findViewById<View>(R.id.submit_button).performClick()
        // The backend record is polled until it leaves the start value restoreAlex sets, and the
        // new value is then compared with the typed number.
        assertEquals("07400123456", waitFor { alex.mobile.takeIf { it != "07400100101" } })
        // takeIf turns a false into null, which waitFor is handed until the screen finishes.
        assertTrue(waitFor { capture.isFinishing.takeIf { it } } == true)
    }

    @Test
    fun `a service picked from the ones of the member's kind in personal information is stored and shown`() {
        val info = AppDriver.run(Intent(app, PersonalInformationActivity::class.java).putExtra("INTENT_EXTRA_VIA_CARD_PURCHASE", false))
        shows(info, "Northgate Hospitals Trust (local)")
        AppDriver.tap(info.findViewById(R.id.service_button))
        val change = started(info)!!
        tapRow(change, R.id.change_service_rv, "Riverside Community Health (local)")
        change.findViewById<View>(R.id.confirm_button).performClick()
        // The picked service is stored as the member's trust, moving it from the 11 that
        // restoreAlex sets to 12.
        assertEquals(12, waitFor { alex.trust.takeIf { it == 12 } })

        assertTrue(waitFor { change.isFinishing.takeIf { it } } == true)
        // Robolectric does not hand a finished activity's result back on its own, so the change
        // screen's result code and intent are delivered to the info screen by hand before it is
        // checked for the new name.
        shadowOf(info).receiveResult(change.intent, shadowOf(change).resultCode, shadowOf(change).resultIntent)
        shows(info, "Riverside Community Health (local)")
    }

    @Test
    fun `the password button of personal information opens the change-password screen, whose close item closes it`() {
        val info = AppDriver.run(Intent(app, PersonalInformationActivity::class.java).putExtra("INTENT_EXTRA_VIA_CARD_PURCHASE", false))
        AppDriver.tap(info.findViewById(R.id.password_button))
        val change = started(info)!!
        assertEquals(ChangePasswordActivity::class.java, change.javaClass)
        // Waiting for the new-value field ensures the screen has built its content before the
        // toolbar's menu item is invoked.
        waitFor { change.findViewById<View>(R.id.new_value_editText) }
        // The close item is invoked through the toolbar's menu rather than a view click, and the
        // screen must be finishing straight after, with no looper run.
        change.findViewById<Toolbar>(R.id.change_password_toolbar).menu.performIdentifierAction(R.id.action_close, 0)
        assertTrue(change.isFinishing)
    }

    @Test
    fun `a marketing consent switched on is stored by the backend`() {
        val prefs = AppDriver.run(Intent(app, MarketingPreferencesActivity::class.java))
        shows(prefs, "Offers by e-mail", "Offers by text", "Personalised offers")
        // The adapter is cast to the generic holder type so the test can create and bind holders
        // itself.
        @Suppress("UNCHECKED_CAST") val rows = prefs.findViewById<RecyclerView>(R.id.recycler_view).adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // A holder of view type 0 is made and bound to position 1, the row the assertions treat as
        // offers-sms. The RecyclerView never lays it out, so only binding ties its switch to that
        // option.
        val sms = rows.createViewHolder(prefs.findViewById(R.id.recycler_view), 0).also { rows.bindViewHolder(it, 1) }
        sms.itemView.findViewById<SwitchCompat>(R.id.toggle).isChecked = true
        prefs.findViewById<View>(R.id.save_button).performClick()
        assertEquals(1, waitFor { alex.consents["offers-sms"] })
        // The e-mail consent, set to 1 by restoreAlex, must survive saving the other option.
        assertEquals(1, alex.consents["offers-email"])
    }

    @Test
    fun `a consent row reused for another option leaves the option it showed before unchanged`() {
        val prefs = AppDriver.run(Intent(app, MarketingPreferencesActivity::class.java))
        shows(prefs, "Offers by e-mail", "Offers by text")
        @Suppress("UNCHECKED_CAST") val rows = prefs.findViewById<RecyclerView>(R.id.recycler_view).adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val row = rows.createViewHolder(prefs.findViewById(R.id.recycler_view), 0).also { rows.bindViewHolder(it, 1) }
        // Rebinding the same holder to position 0 may move the switch to that row's state. The
        // stored 0 for offers-sms shows that such a change was not written to the option the row
        // showed before.
        rows.bindViewHolder(row, 0)
        prefs.findViewById<View>(R.id.save_button).performClick()
        assertEquals(0, waitFor { alex.consents["offers-sms"] })
    }

    @Test
    fun `a consent saved offline is kept, and sent on Retry once the device is online again`() {
        val prefs = AppDriver.run(Intent(app, MarketingPreferencesActivity::class.java))
        shows(prefs, "Offers by text")
        @Suppress("UNCHECKED_CAST") val rows = prefs.findViewById<RecyclerView>(R.id.recycler_view).adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The switch is turned on before the network goes down, so only the save meets the offline
        // state.
        rows.createViewHolder(prefs.findViewById(R.id.recycler_view), 0).also { rows.bindViewHolder(it, 1) }.itemView.findViewById<SwitchCompat>(R.id.toggle).isChecked = true
        HostStandIns.online(app, connected = false)
        prefs.findViewById<View>(R.id.save_button).performClick()
        // The save shows a retry alert instead of sending; until it is tapped, the backend holds
        // no offers-sms entry at all.
        val retry = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!
        assertEquals(null, alex.consents["offers-sms"])

        // The connection comes back before Retry is tapped, and Retry on the same dialog then
        // sends the kept choice.
        HostStandIns.online(app)
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(1, waitFor { alex.consents["offers-sms"] })
    }

    @Test
    fun `biometric sign-in turned on in security settings is stored by the app`() {
        // The shadow biometric manager is told the device can authenticate, which the biometrics
        // button needs before it offers sign-in.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val security = AppDriver.run(Intent(app, SecurityAndPreferencesActivity::class.java))
        security.findViewById<View>(R.id.biometrics_button).performClick()
        positive()
        // A confirmation dialog comes first, then the system prompt, which the shadow completes as
        // a successful authentication.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertEquals("On", waitFor { security.findViewById<android.widget.TextView>(R.id.biometrics_value).text.toString().takeIf { it == "On" } })
        // Besides the label, the stored status is read from the AppDataService that Koin provides.
        val appData = KoinJavaComponent.get<AppDataService>(AppDataService::class.java)
        assertEquals(AppDataStatus.ENABLED, appData.getAppData().biometricsStatus)
    }

    @Test
    fun `two-factor is enabled with the authenticator's code, refused with a wrong one, and turned off`() {
        // Opens the authenticator set-up for this device and enters either the current code for
        // its secret or a different one. It then checks what the backend stored.
        fun enterCode(wrong: Boolean): Activity {
            val gauth = AppDriver.run(GAuthInstalledActivity.makeIntent(app, GAuthMode.ThisDevice))
            gauth.findViewById<View>(R.id.button_continue).performClick()
            val code = waitFor { gauth.findViewById<EditText>(R.id.edit_2fa_code) }!!
            // The secret is read from the arguments of the first child fragment of the screen's
            // first fragment, under BUNDLE_KEY_SECRET.
            val secret = (gauth as FragmentActivity).supportFragmentManager.fragments.first().childFragmentManager.fragments
                .first().requireArguments().getString("BUNDLE_KEY_SECRET")!!
            // A wrong code is the right one plus one, wrapped to 6 digits: 000123 becomes 000124
            // and 999999 becomes 000000, so it always differs.
            code.setText(totp(secret).let { if (wrong) ((it.toInt() + 1) % 1000000).toString().padStart(6, '0') else it })
            gauth.findViewById<View>(R.id.next_button).performClick()
            waitFor { gauth.isFinishing.takeIf { it } }
            // A refused code must leave no secret stored, while an accepted one stores exactly the
            // secret the screen used.
            assertEquals(if (wrong) null else secret, alex.twoFactorSecret)
            return gauth
        }
        // The wrong attempt runs first, while no secret is stored, and ends with result code 3.
        // The right one ends with 1 and leaves the secret that the turn-off step needs.
        assertEquals(3, shadowOf(enterCode(wrong = true)).resultCode)
        assertEquals(1, shadowOf(enterCode(wrong = false)).resultCode)

        val disable = AppDriver.run(Intent(app, DisableTwoFactorAuthenticationActivity::class.java))
        // Turning off needs a current code for the stored secret, followed by a confirmation
        // dialog.
        waitFor { disable.findViewById<EditText>(R.id.edit_2fa_code) }!!.setText(totp(alex.twoFactorSecret!!))
        disable.findViewById<View>(R.id.next_button).performClick()
        positive()
        assertEquals(true, waitFor { (alex.twoFactorSecret == null).takeIf { it } })
        // Turning off clears the stored secret and ends with result code 4.
        assertEquals(4, shadowOf(disable).resultCode)
    }

    @Test
    fun `the two-factor wizard re-created by the system still shows its page`() {
        // setup takes the wizard through create, start and resume. recreate builds a new instance
        // from the saved state, and the page text must show in both.
        val wizard = Robolectric.buildActivity(TwoFactorWizardActivity::class.java).setup()
        shows(wizard.get(), "Protect your account")
        shows(wizard.recreate().get(), "Protect your account")
    }

    /** The texts a Compose screen shows, read from its semantics tree as accessibility services read them. */
    private fun composeTexts(activity: Activity): List<String> {
        // Searches depth-first from the decor view for the first view that is a Compose root; a
        // view without children ends its branch.
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // getAllSemanticsNodes(true) reads the merged tree, and each node's Text property, a list
        // of annotated strings, is flattened to plain strings. With no Compose root the result is
        // empty.
        return find(activity.window.decorView)?.semanticsOwner?.getAllSemanticsNodes(true)
            ?.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }.orEmpty()
    }

    @Test
    fun `my account shows the member's name and card number`() {
        val account = AppDriver.run(Intent(app, MyAccountActivity::class.java))
        // Texts are polled until the name appears; the list is then kept for the failure message
        // of the card-number check.
        val seen = waitFor { composeTexts(account).takeIf { t -> t.any { "Alex Morgan" in it } } }
        assertTrue("$seen", seen!!.any { "500101" in it })
    }
}
