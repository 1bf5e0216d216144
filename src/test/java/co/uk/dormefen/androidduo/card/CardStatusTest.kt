package co.uk.dormefen.androidduo.card

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import co.uk.dormefen.androidduo.AppDriver
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.SignedInTest
import co.uk.dormefen.androidduo.cardpurchase.CardPurchaseActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import duobackend.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** The card jobs of a signed-in member (alex.morgan, whose service trusts the work e-mail on the account). */
class CardStatusTest : SignedInTest() {
    @After
    fun restoreCard() {
        member.apply { approvalLinkSent = false; card!!.apply { status = 6; paid = true; renewal = false } }
    }

    @Test
    fun `D5 a trusted renewal sends the active link to the member's work e-mail`() {
        member.card!!.apply { status = 1; paid = false; renewal = true }
        val renewal = AppDriver.run(Intent(app, CardPurchaseActivity::class.java).putExtra("isRenewal", true))
        shows(renewal, "a.morgan@northgate-nhs.example.com")
        renewal.findViewById<View>(R.id.primary_button).performClick()
        assertEquals(true, waitFor { member.approvalLinkSent.takeIf { it } })
        assertEquals(3, member.card!!.status)
    }
}

/** The account tab of a signed-in member after the first-time set-up. */
private fun SignedInTest.accountTabOf(main: Activity): Activity = main.also {
    it.findViewById<BottomNavigationView>(R.id.main_tab).selectedItemId = R.id.nav_account
    AppDriver.runLooper(1000)
}

/** jo.fletcher, whose card waits to be activated with the code that came with it (482913). */
class CardActivationTest : SignedInTest() {
    override val member: User get() = store.user(1003)!!

    @After
    fun awaitingAgain() {
        member.card!!.apply { status = 7; activationCode = "482913" }
    }

    private fun activateWith(tab: Activity, code: String) {
        waitFor { tab.findViewById<View>(R.id.card_status_button)?.takeIf { it.isShown } }!!.performClick()
        val ask = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!
        ask.findViewById<EditText>(R.id.value_editText)!!.setText(code)
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun `D6 jo activates the card from the account tab, a wrong code is refused with the app's error`() {
        val tab = accountTabOf(throughSetUp())
        shows(tab, "Your card is waiting to be activated.", "Activate card")
        activateWith(tab, "111111")
        val error = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && texts(it.window!!.decorView).any { t -> "not correct" in t } } }
        assertEquals(7, member.card!!.status)
        error!!.dismiss()
        activateWith(tab, "482913")
        assertEquals(6, waitFor { member.card!!.status.takeIf { it == 6 } })
    }
}
