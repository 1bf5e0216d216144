/*
 * Covers card states other than purchase. Each class picks a store user whose card is in the state
 * under test and puts the card back in an @After or @AfterClass method. The tests act through the
 * account tab, the card destination, and the merge and renewal screens, then poll the backend's
 * stored card or user until the expected value appears. Where the home screen also asks for
 * marketing consents, generateSequence walks past those screens until the wanted one starts, and
 * RenewalBannerTest rewrites its user's expiry once before any of its tests run.
 */
package co.uk.dormefen.androidduo.card

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import co.uk.dormefen.androidduo.AppDriver
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.SignedInTest
import co.uk.dormefen.androidduo.accountmerge.AccountMergeActivity
import co.uk.dormefen.androidduo.cardpurchase.CardPurchaseActivity
import co.uk.dormefen.androidduo.main.MainActivity
import co.uk.dormefen.androidduo.main.account.card.CardActivity
import co.uk.dormefen.androidduo.main.message.MessageActivity
import co.uk.dormefen.androidduo.main.renewalbanner.RenewalBannerFullActivity
import co.uk.dormefen.androidduo.marketingconsent.MarketingConsentActivity
import duobackend.BackendServer
import duobackend.User
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/** The card jobs of a signed-in member (alex.morgan, whose service trusts the work e-mail on the account). */
class CardStatusTest : SignedInTest() {
    @After
    fun restoreCard() {
        // Gives the default member back status 6, paid, no renewal and no approval link sent, all
        // of which the renewal test changes.
        member.apply { approvalLinkSent = false; card!!.apply { status = 6; paid = true; renewal = false } }
    }

    @Test
    fun `a trusted renewal sends the active link to the member's work e-mail`() {
        // An unpaid renewal at status 1 is the state the renewal screen is opened on.
        member.card!!.apply { status = 1; paid = false; renewal = true }
        val renewal = AppDriver.run(Intent(app, CardPurchaseActivity::class.java).putExtra("isRenewal", true))
        // The screen shows the work e-mail the member's service trusts, where the link is sent.
        shows(renewal, "a.morgan@northgate-nhs.example.com")
        renewal.findViewById<View>(R.id.primary_button).performClick()
        assertEquals(true, waitFor { member.approvalLinkSent.takeIf { it } })
        // Sending the link also moves the stored status to 3.
        assertEquals(3, member.card!!.status)
    }

    @Test
    fun `the card destination shows alex's virtual card, which turns over when tapped`() {
        val main = AppDriver.launch(Intent(app, MainActivity::class.java)
            .putExtra(MainActivity.MAIN_EXTRA_DESTINATION_BUNDLE_PARAM, MainActivity.MAIN_CARD_EXTRA_DESTINATION))
        // alex has consents absent: the home asks for them too, before or after the card shows.
        val card = generateSequence { started(main) }.firstOrNull { it !is MarketingConsentActivity }
        assertEquals(CardActivity::class.java, card?.javaClass)
        shows(card!!, "500101", "Alex Morgan")
        card.findViewById<View>(R.id.card).performClick()
        assertEquals(View.VISIBLE, waitFor { card.findViewById<View>(R.id.card_back).visibility.takeIf { it == View.VISIBLE } })
        // Further starts are drained until none comes within the 5_000 passed to started. None may
        // be a second CardActivity, so the destination opens the card only once.
        assertNull(generateSequence { started(main, 5_000) }.firstOrNull { it is CardActivity })
    }
}

/** sam.patel, who has no card yet and merges the account that holds an old card (alex's 500101). */
class CardMergeTest : SignedInTest() {
    /**
     * User 1002 has no card of their own.
     */
    override val member: User get() = store.user(1002)!!

    @Test
    fun `sam's merge screen sends the card number, the backend asks the old account's owner to confirm`() {
        val merge = AppDriver.run(Intent(app, AccountMergeActivity::class.java))
        waitFor { merge.findViewById<View>(R.id.next_button) }!!.performClick()
        waitFor { merge.findViewById<EditText>(R.id.card_number_editText) }!!.setText("500101")
        merge.findViewById<View>(R.id.submit_button).performClick()
        shows(merge, "Check your email", "We sent a link to a")
        // The backend records the merge with the requester's id, the card number and the id of the
        // account that holds the card.
        assertEquals(listOf("1002", "500101", "1001"), store.merges.last().let { listOf(it["uid"], it["cardid"], it["from"]) })
    }

    @Test
    fun `with no e-mail app the merge screen's open e-mail button leaves the member on the screen`() {
        val merge = AppDriver.run(Intent(app, AccountMergeActivity::class.java))
        waitFor { merge.findViewById<View>(R.id.next_button) }!!.performClick()
        waitFor { merge.findViewById<EditText>(R.id.card_number_editText) }!!.setText("500101")
        merge.findViewById<View>(R.id.submit_button).performClick()
        shows(merge, "Check your email")
        // With checkActivities on, Robolectric throws when no activity can handle a started
        // intent, as on a device with no e-mail app, and the screen must stay on its page. It is
        // switched off in finally so later tests are unaffected.
        shadowOf(app).checkActivities(true)
        try {
            merge.findViewById<View>(R.id.open_email_button).performClick()
            shows(merge, "Check your email")
        } finally {
            shadowOf(app).checkActivities(false)
        }
    }
}

/** chris.owen, whose card ran out ten days ago. */
class RenewalBannerTest : SignedInTest() {
    override val member: User get() = store.user(1004)!!

    companion object {
        @BeforeClass @JvmStatic
        fun expiredTenDaysAgo() {
            // Runs once before the class's tests, when no test instance exists yet, so the store
            // is reached through BackendServer.start(). The expiry is written as an ISO date ten
            // days back.
            BackendServer.start().store.user(1004)!!.card!!.expires = LocalDate.now().minusDays(10).toString()
        }

        @AfterClass @JvmStatic
        fun asBefore() {
            // Restores status 6, paid and the fixed expiry, and clears the consents the banner
            // test accepts on its way.
            BackendServer.start().store.user(1004)!!.apply { consents.clear() }.card!!.apply { status = 6; paid = true; expires = "2024-01-31" }
        }
    }

    @Test
    fun `after sign-in chris sees the full-screen renewal banner with the days left to renew, whose renew button starts a renewal`() {
        // Each page is followed by the next one it starts, and consent pages are answered with
        // accept all first. first throws if no banner screen appears before started gives null.
        val banner = generateSequence(throughSetUp()) { page ->
            if (page is MarketingConsentActivity) waitFor { page.findViewById<View>(R.id.accept_all_button)?.takeIf { it.isShown } }!!.performClick()
            started(page)
        }.first { it is RenewalBannerFullActivity }
        // The expected count is the days from two years ago to the expiry ten days back: 730 minus
        // 10 gives 720, or 721 when a leap day falls in between.
        val left = ChronoUnit.DAYS.between(LocalDate.now().minusYears(2), LocalDate.now().minusDays(10))
        shows(banner, "Card expired", "$left days left to renew")
        banner.findViewById<View>(R.id.renew_button).performClick()
        val renewal = shadowOf(banner).nextStartedActivity
        // The renew button starts CardPurchaseActivity with isRenewal true, the same extra the
        // renewal test opens it with.
        assertEquals(CardPurchaseActivity::class.java.name, renewal.component!!.className)
        assertEquals(true, renewal.getBooleanExtra("isRenewal", false))
    }

    @Test
    fun `chris's message inbox shows the small renewal banner above the messages`() {
        val inbox = AppDriver.run(Intent(app, MessageActivity::class.java))
        shows(inbox, "Card expired", "Welcome")
    }
}

/** jo.fletcher, whose card waits to be activated with the code that came with it (482913). */
class CardActivationTest : SignedInTest() {
    /**
     * User 1003's card waits at status 7 with an activation code.
     */
    override val member: User get() = store.user(1003)!!

    @After
    fun awaitingAgain() {
        // Restores status 7 and the code, because a passing test activates the card.
        member.card!!.apply { status = 7; activationCode = "482913" }
    }

    private fun activateWith(tab: Activity, code: String) {
        waitFor { tab.findViewById<View>(R.id.card_status_button)?.takeIf { it.isShown } }!!.performClick()
        // The dialog is taken as the latest one showing, so another dialog still open would be
        // picked instead.
        val ask = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!
        ask.findViewById<EditText>(R.id.value_editText)!!.setText(code)
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun `jo activates the card from the account tab, a wrong code is refused with the app's error`() {
        val tab = throughSetUp().also { accountTab(it) }
        shows(tab, "Your card is waiting to be activated.", "Activate card")
        activateWith(tab, "111111")
        val error = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && texts(it.window!!.decorView).any { t -> "not correct" in t } } }
        assertEquals(7, member.card!!.status)
        // The error dialog is dismissed so that the next activateWith finds the code dialog as the
        // latest one showing.
        error!!.dismiss()
        activateWith(tab, "482913")
        // A correct code moves the status from 7 to 6.
        assertEquals(6, waitFor { member.card!!.status.takeIf { it == 6 } })
    }
}

/** lee.harris, whose card is lost: the account tab offers to report it. */
class LostCardTest : SignedInTest() {
    override val member: User get() = store.user(1005)!!

    @After
    fun lostAgain() {
        // Restores the card id as well as the status and the lost action.
        member.card!!.apply { id = 500105; status = 6; action = "lost" }
    }

    @Test
    fun `lee reports the lost card from the account tab and a new card is printed`() {
        val tab = throughSetUp().also { accountTab(it) }
        shows(tab, "Report lost or stolen")
        waitFor { tab.findViewById<View>(R.id.card_action_button)?.takeIf { it.isShown } }!!.performClick()
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the report moves the stored status to 4.
        assertEquals(4, waitFor { member.card!!.status.takeIf { it == 4 } })
    }
}

/** kim.walsh, whose card is due a reprint: the account tab asks for the address to post it to. */
class ReprintCardTest : SignedInTest() {
    override val member: User get() = store.user(1006)!!

    @After
    fun dueAgain() {
        // The address is emptied so the postcode check sees only what the test entered.
        member.card!!.apply { status = 6; action = "reprint"; address = emptyMap() }
    }

    @Test
    fun `kim requests a reprint from the account tab and gives the address it is posted to`() {
        val tab = throughSetUp().also { accountTab(it) }
        shows(tab, "Request reprint")
        waitFor { tab.findViewById<View>(R.id.card_action_button)?.takeIf { it.isShown } }!!.performClick()
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the reprint starts the delivery-address screen.
        val address = started(tab)!!
        shows(address, "Delivery address")
        mapOf(R.id.address_line1_editText to "4 Mill Lane", R.id.town_editText to "Leeds", R.id.county_editText to "West Yorkshire",
            R.id.postcode_editText to "ls11ab", R.id.country_editText to "United Kingdom").forEach { (id, text) -> address.findViewById<EditText>(id).setText(text) }
        address.findViewById<View>(R.id.submit_button).performClick()
        assertEquals(4, waitFor { member.card!!.status.takeIf { it == 4 } })
        // The postcode typed as ls11ab is stored as LS1 1AB, in upper case with a space before the
        // final three characters.
        assertEquals("LS1 1AB", member.card!!.address["postcode"])
    }
}
