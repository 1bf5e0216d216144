/*
 * Walks a member who has no card through the card purchase wizard, opened by the app's intent
 * helper, and checks each step in the backend's stored card. applied puts the card into the
 * started-application state before opening the wizard, so the payment, coupon, chat and ID tests
 * begin past the address step. After each test, noCardAgain clears both the card and the payment
 * sheet's static webhook URL. click waits until a view is shown and clickable before tapping, and
 * results between screens the test launches itself are passed back by hand through Robolectric
 * shadows.
 */
package co.uk.dormefen.androidduo.card

import android.app.Activity
import android.content.Intent
import android.content.DialogInterface
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.app.AlertDialog
import co.uk.dormefen.androidduo.AppDriver
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.SignedInTest
import co.uk.dormefen.androidduo.cardpurchase.CardPurchaseActivity
import co.uk.dormefen.androidduo.cardpurchase.getCardPurchaseActivityIntent
import com.stripe.android.paymentsheet.PaymentSheet
import duobackend.API_PREFIX
import duobackend.BackendServer
import duobackend.CardState
import duobackend.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * Card purchase jobs of a member without a card (sam.patel@example.com), each opened with the app's own intent
 * helper: the status-driven wizard with the purchase info and delivery address, paying for the card and
 * providing ID once the application has started.
 */
class CardPurchaseTest : SignedInTest() {
    /**
     * User 1002 replaces SignedInTest's default member for every test here.
     */
    override val member: User get() = store.user(1002)!!

    @After
    fun noCardAgain() {
        member.card = CardState()
        // The webhook URL is static on PaymentSheet, so leaving it set would carry a working
        // payment into later tests.
        PaymentSheet.paidWebhookUrl = null
    }

    /**
     * The activity from launching afterSignIn serves as the context the intent helper takes, and
     * the wizard is then run from that intent.
     */
    private fun wizard(): Activity = AppDriver.run(getCardPurchaseActivityIntent(AppDriver.launch(afterSignIn)))

    /** The wizard of a member whose card application has started (what the delivery address leaves). */
    private fun applied(): Activity {
        // Status 1 with an applied time is the state that giving the delivery address leaves, as
        // the first test asserts.
        member.card = CardState(id = 500102, status = 1, applied = "2026-01-05 10:00:00")
        return wizard().also { waitFor { it.findViewById<View>(R.id.payment_card) } }
    }

    /** Taps [id] as a finger would, once it shows and can be tapped. */
    private fun Activity.click(id: Int) = AppDriver.tap(waitFor { findViewById<View>(id)?.takeIf { it.isShown && it.hasOnClickListeners() } }!!)

    @Test
    fun `a member without a card gives the delivery address and the wizard moves on to ID and payment`() {
        val wizard = wizard()
        // The first page shows the price before anything is entered.
        shows(wizard, "4.99")
        wizard.click(R.id.next_button)
        waitFor { wizard.findViewById<View>(R.id.address_line1_editText) }
        mapOf(R.id.address_line1_editText to "12 Station Road", R.id.town_editText to "Leeds", R.id.county_editText to "West Yorkshire",
            R.id.postcode_editText to "LS1 4AB", R.id.country_editText to "England").forEach { (id, text) -> wizard.findViewById<EditText>(id).setText(text) }
        wizard.click(R.id.address_next_button)

        assertEquals("12 Station Road", waitFor { member.card?.address?.get("add1") })
        assertEquals(1, member.card!!.status)
        // Giving the address starts the next wizard activity, whose payment card must show.
        val next = started(wizard)!!
        assertTrue(waitFor { next.findViewById<View>(R.id.payment_card)?.isShown }!!)
    }

    @Test
    fun `a closed payment sheet leaves the card unpaid, a payment pays it and the app shows the order complete`() {
        val wizard = applied()
        wizard.click(R.id.payment_card)
        wizard.click(R.id.card_button)
        // With paidWebhookUrl still null, the sheet closes without paying; the looper runs so any
        // late result is handled before paid is checked.
        AppDriver.runLooper(3_000)
        assertFalse(member.card!!.paid)

        // Pointing the sheet at the backend's webhook, on the port of the server from
        // BackendServer.start(), makes the next payment mark the card paid.
        PaymentSheet.paidWebhookUrl = "http://127.0.0.1:${BackendServer.start().port}${API_PREFIX}card/purchase/webhook.php"
        wizard.click(R.id.card_button)
        val done = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!
        assertTrue(texts(done.window!!.decorView).contains("Your card order is complete."))
        assertTrue(member.card!!.paid)
        // Confirming the completion dialog starts a new CardPurchaseActivity.
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(CardPurchaseActivity::class.java, started(wizard)?.javaClass)
    }

    @Test
    fun `the coupon page's redeem button waits for a code`() {
        val wizard = applied()
        wizard.click(R.id.payment_card)
        wizard.click(R.id.coupon_button)
        val code = waitFor { wizard.findViewById<EditText>(R.id.code_edittext)?.takeIf { it.isShown } }!!
        val redeem = wizard.findViewById<View>(R.id.submit_button)
        // The redeem button starts disabled and is enabled as soon as the code field has text.
        assertFalse(redeem.isEnabled)
        code.setText("SPRING10")
        assertTrue(redeem.isEnabled)
    }

    @Test
    fun `the wizard's payment page offers live chat in its toolbar`() {
        val wizard = applied()
        wizard.click(R.id.payment_card)
        val toolbar = wizard.findViewById<Toolbar>(R.id.card_toolbar)
        // The live chat action sits inside the card toolbar and is polled until it is shown.
        assertTrue(waitFor { toolbar.findViewById<View>(R.id.action_live_chat)?.isShown?.takeIf { it } } == true)
    }

    @Test
    fun `a photo of the ID with the member's name passes the text check and is uploaded`() {
        val wizard = applied()
        wizard.click(R.id.id_provide_card)
        shows(wizard, "Send a photo of one of these, showing your name:")
        wizard.click(R.id.primary_button)
        // The primary button starts a crop screen for a result; peek reads that intent without
        // taking it off the queue.
        val crop = waitFor { shadowOf(wizard).peekNextStartedActivityForResult() }!!
        val cropper = AppDriver.launch(crop.intent)
        // The crop screen, launched by hand from that intent, in turn starts a picker for a
        // result.
        val picker = shadowOf(cropper).nextStartedActivityForResult
        // A 640 by 400 white PNG with the member's name drawn in large black letters is written to
        // the cache, giving the text check a name to find.
        val photo = File(app.cacheDir, "id.png").apply {
            val image = BufferedImage(640, 400, BufferedImage.TYPE_INT_RGB)
            image.createGraphics().apply {
                color = Color.WHITE; fillRect(0, 0, 640, 400)
                color = Color.BLACK; font = Font(Font.SANS_SERIF, Font.BOLD, 48); drawString("SAM PATEL", 40, 200)
            }
            ImageIO.write(image, "png", this)
        }
        // Results pass back in two hops: the picked file goes to the crop screen, then the crop
        // screen's result goes to the wizard.
        shadowOf(cropper).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        shadowOf(wizard).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)

        shows(wizard, "Your ID looks good.")
        wizard.click(R.id.submit_button)
        // Submitting the ID moves the stored status from 1 to 2, and the wizard then asks for
        // payment.
        assertEquals(2, waitFor { member.card!!.status.takeIf { it == 2 } })
        shows(wizard, "Please pay for your card.")
    }

    @Test
    fun `sending the ID by post shows how to post it`() {
        val wizard = applied()
        wizard.click(R.id.id_provide_card)
        wizard.click(R.id.secondary_button)
        shows(wizard, "Send your ID by post")
    }
}
