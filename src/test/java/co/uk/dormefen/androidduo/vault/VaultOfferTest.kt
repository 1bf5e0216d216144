/*
 * Runs the app's offer, vault, savings, leaked-code and wallet screens end to end against an
 * in-memory backend and checks both what each screen shows and what reaches the backend through
 * member and store. Each test launches an activity with AppDriver, clicks or types into its views,
 * and polls with waitFor because screens fill in after their data loads. VaultOfferTest adds to
 * the member's vault and savings, so forgetChanges empties both after every test. The two paywall
 * classes override member with users 1002 and 1003 and check where the same card-holder offer's
 * navigate button leads each of them.
 */
package co.uk.dormefen.androidduo.vault

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import co.uk.dormefen.androidduo.AppDriver
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.SignedInTest
import co.uk.dormefen.androidduo.cardpurchase.CardPurchaseActivity
import co.uk.dormefen.androidduo.main.MainActivity
import co.uk.dormefen.androidduo.main.account.codeleak.CodeLeakActivity
import co.uk.dormefen.androidduo.main.companyoffer.SavingsActivity
import co.uk.dormefen.androidduo.main.wallet.WebWalletFragment
import co.uk.dormefen.androidduo.search.services.generateNavigationIntentToOffer
import com.amplitude.experiment.ExperimentClient
import androidx.appcompat.app.AlertDialog
import duobackend.Saving
import duobackend.User
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Offers, the code vault, savings, leaked-code reports and the hybrid wallet of a signed-in member (alex.morgan, active card). */
class VaultOfferTest : SignedInTest() {
    /**
     * Runs after every test, so a code redeemed or a saving added in one test never appears in the
     * vault tab or the tracker total of the next.
     */
    @After
    fun forgetChanges() {
        member.vault.clear()
        member.savings.clear()
    }

    /**
     * Builds the navigation intent for the offer and company ids and runs it, then returns only
     * once "Get code" is shown, so callers start from a loaded offer page.
     */
    private fun offerPage(offerId: String, companyId: String) =
        AppDriver.run(generateNavigationIntentToOffer(offerId, companyId, app)).also { shows(it, "Get code") }

    @Test
    fun `alex redeems a vault offer - the code is given and the vault tab lists it`() {
        val page = offerPage("403", "202")
        assertEquals("20% off workwear", page.findViewById<TextView>(R.id.offer_details_label).text.toString())
        page.findViewById<View>(R.id.fab_offer_navigate).performClick()
        // The button exists before it becomes visible, so the takeIf on isShown keeps waitFor
        // polling until the redeem step has finished.
        val voucher = waitFor { page.findViewById<View>(R.id.use_voucher_button)?.takeIf { it.isShown } }!!
        shows(page, "Thread & Needle", "20% off workwear")
        voucher.performClick()
        // The voucher click both copies the code to the clipboard and starts an ACTION_VIEW
        // activity, and the two assertions below check each effect.
        val clip = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("THREAD20-LOCAL", clip.primaryClip!!.getItemAt(0).text)
        assertEquals(Intent.ACTION_VIEW, shadowOf(page).nextStartedActivity.action)

        // A fresh MainActivity opened on the vault destination proves the redeemed offer was
        // stored, not just shown on the offer page.
        val main = AppDriver.launch(Intent(app, MainActivity::class.java)
            .putExtra(MainActivity.MAIN_EXTRA_DESTINATION_BUNDLE_PARAM, MainActivity.MAIN_VAULT_EXTRA_DESTINATION))
        shows(main, "Thread & Needle", "20% off workwear")
    }

    @Test
    fun `a saving added by alex on an offer reaches the backend and the tracker shows the total`() {
        val page = offerPage("402", "201")
        val add = waitFor { page.findViewById<View>(R.id.fab_add_savings)?.takeIf { it.isShown } }!!
        add.performClick()
        // The savings form appears only after the add button is clicked, so its field is awaited
        // rather than looked up directly.
        val saved = waitFor { page.findViewById<EditText>(R.id.edit_saved) }!!
        saved.setText("4.50")
        page.findViewById<EditText>(R.id.edit_spent).setText("30")
        page.findViewById<View>(R.id.next_button).performClick()
        // Polls the backend list until the save request lands; the typed "4.50" and "30" must
        // arrive as the floats 4.5 and 30, and the company id 201 comes from the opened offer.
        val saving = waitFor { member.savings.firstOrNull() }!!
        assertEquals(listOf(201, 4.5f, 30f), listOf(saving.companyId, saving.discount, saving.total))

        val tracker = AppDriver.launch(Intent(app, SavingsActivity::class.java))
        shows(tracker, "Total saved £4.50")
    }

    @Test
    fun `a saving alex deletes that was already gone elsewhere stays in the tracker with the total`() {
        // Two savings of 2.5 and 1.5 give the tracker total of £4.00 checked below.
        member.savings += listOf(Saving(store.nextId(), 201, "", 2.5f, 10f, "2025-11-20 10:00:00", store.data.settings.brandId),
            Saving(store.nextId(), 202, "", 1.5f, 12f, "2025-11-21 10:00:00", store.data.settings.brandId))
        val tracker = AppDriver.launch(Intent(app, SavingsActivity::class.java))
        shows(tracker, "Harbour Coffee Co.", "Thread & Needle", "Total saved £4.00")
        // Removing the record only from the backend leaves the tracker still listing it, so the
        // delete that follows targets a saving that is already gone.
        member.savings.removeAll { it.companyId == 202 } // deleted on another device

        // Only rows that are laid out are children, so the row is found among them by its text;
        // the long click opens a confirm dialog whose positive button sends the delete.
        val list = tracker.findViewById<RecyclerView>(R.id.recycler_view)
        (0 until list.childCount).map(list::getChildAt).first { "Thread & Needle" in texts(it) }.performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits up to 5,000 ms for the error alert. The list and the £4.00 total must stay as they
        // were because the delete failed.
        val problem = waitFor(5_000) { ShadowAlertDialog.getLatestAlertDialog() }
        shows(tracker, "Harbour Coffee Co.", "Thread & Needle", "Total saved £4.00")
        assertEquals("Saving not found.", shadowOf(problem!!).message)
    }

    @Test
    fun `a leaked code reported by alex reaches the backend`() {
        val leak = AppDriver.launch(Intent(app, CodeLeakActivity::class.java))
        // The first screen has only a next button, and the form fields exist only after it is
        // clicked, which is why the code field is awaited.
        waitFor { leak.findViewById<View>(R.id.next_button) }!!.performClick()
        waitFor { leak.findViewById<EditText>(R.id.code_editText) }!!.setText("THREAD20-LOCAL")
        leak.findViewById<EditText>(R.id.url_editText).setText("https://vouchers.example/thread")
        leak.findViewById<EditText>(R.id.company_editText).setText("Thread & Needle")
        leak.findViewById<View>(R.id.submit_button).performClick()
        // Reports are stored as maps, so code, url and uid are read by key, and uid is compared as
        // a string.
        val report = waitFor { store.codeReports.lastOrNull() }!!
        assertEquals(listOf("THREAD20-LOCAL", "https://vouchers.example/thread", "1001"), listOf(report["code"], report["url"], report["uid"]))
        waitFor { leak.findViewById<View>(R.id.finish_button) }!!.performClick()
        assertTrue(leak.isFinishing)
    }

    @Test
    fun `with the hybrid account experiment on the wallet tab loads the backend's wallet page`() {
        // Writes a variants file that turns the hybrid-myaccount flag on and points the property
        // at it, because the experiment client reads that file on fetch instead of its class path
        // resource.
        val variants = java.io.File.createTempFile("variants", ".json").apply { writeText("""{"hybrid-myaccount": {"value": "on"}}""") }
        System.setProperty(ExperimentClient.VARIANTS_FILE_PROPERTY, variants.path)
        try {
            val main = AppDriver.launch(Intent(app, MainActivity::class.java)
                .putExtra(MainActivity.MAIN_EXTRA_DESTINATION_BUNDLE_PARAM, MainActivity.MAIN_VAULT_EXTRA_DESTINATION))
            shows(main, app.getString(R.string.wallet))
            // The wallet tab hosts a WebWalletFragment, found by its type among the activity's
            // fragments.
            val wallet = (main as FragmentActivity).supportFragmentManager.fragments.first { it is WebWalletFragment }
            // The web view loads after the fragment's view exists, so the test waits until some
            // WebView in the tree reports a loaded URL.
            val web = waitFor { webViews(wallet.requireView()).firstOrNull { shadowOf(it).lastLoadedUrl != null } }!!
            assertEquals(app.getString(R.string.HYBRID_BASE_URL) + app.getString(R.string.WEB_WALLET_URL), shadowOf(web).lastLoadedUrl)
        } finally {
            // Clearing the property in finally sends later tests back to the class path variants
            // even when an assertion above fails.
            System.clearProperty(ExperimentClient.VARIANTS_FILE_PROPERTY)
        }
    }

    /**
     * Walks the view tree depth first and collects every WebView; a view that is neither a WebView
     * nor a ViewGroup gives an empty list.
     */
    private fun webViews(v: View): List<WebView> =
        if (v is WebView) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { webViews(g.getChildAt(it)) } }.orEmpty()
}

/** sam.patel, who has no card. */
class OfferPaywallNoCardTest : SignedInTest() {
    /**
     * store.user is nullable, so the !! fails the test at once if user 1002 is missing from the
     * store.
     */
    override val member: User get() = store.user(1002)!!

    @Test
    fun `sam opening an offer for card holders is sent to buy a card`() {
        val page = AppDriver.run(generateNavigationIntentToOffer("401", "201", app)) // 15% off hot drinks, for card holders
        waitFor { page.findViewById<View>(R.id.fab_offer_navigate)?.takeIf { it.isShown } }!!.performClick()
        // The user is sent to buy a card, checked by the class name of the next started activity
        // rather than by anything shown on the page.
        assertEquals(CardPurchaseActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }
}

/** jo.fletcher, whose card waits to be activated. */
class OfferPaywallAwaitingActivationTest : SignedInTest() {
    override val member: User get() = store.user(1003)!!

    @Test
    fun `jo opening an offer for card holders is asked for the activation code`() {
        val page = AppDriver.run(generateNavigationIntentToOffer("401", "201", app)) // 15% off hot drinks, for card holders
        waitFor { page.findViewById<View>(R.id.fab_offer_navigate)?.takeIf { it.isShown } }!!.performClick()
        // Waits until the latest dialog is an AlertDialog that is showing, since the dialog opens
        // only after the click has been handled.
        val ask = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!
        assertTrue(texts(ask.window!!.decorView).contains(app.getString(R.string.card_activate_dialog_title)))
        assertTrue(ask.findViewById<EditText>(R.id.value_editText)!!.isShown)
    }
}
