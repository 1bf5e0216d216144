/*
 * Runs the search, company and personal-information screens for the member signed in by
 * SignedInTest. Each screen is started directly with the intent extras the app passes. Assertions
 * use the shared helpers: shows waits for texts and returns what it saw, and waitFor polls until a
 * value is not null. Results come from the local backend, so every check waits rather than reading
 * the views once. One test changes the member's date of birth, and an @After hook puts it back for
 * the tests that follow.
 */
package co.uk.dormefen.androidduo.search

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import co.uk.dormefen.androidduo.AppDriver
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.SignedInTest
import co.uk.dormefen.androidduo.main.account.personal.PersonalInformationActivity
import co.uk.dormefen.androidduo.main.companyoffer.CompanyOfferActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/**
 * Jobs of a signed-in member (alex.morgan@example.com): text search, a company page and personal
 * information, each opened with the intent the app itself uses, after signing in through the
 * login screen.
 */
class SignedInSearchTest : SignedInTest() {
    /**
     * The signed-in member object from the base class. Writes to it, such as dob, are what the
     * date test checks.
     */
    private val alex get() = member

    @After
    fun restoreBirthDate() {
        // Runs after every test, so the value the date-of-birth test compares against holds again
        // even after that test changes it.
        alex.dob = "1985-04-12"
    }

    @Test
    fun `a text search shows the backend's matching offers, or that it found none, and is listed as a previous search to delete`() {
        val search = AppDriver.run(Intent(app, SearchActivity::class.java))
        val searchView = search.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search_search).actionView as SearchView
        // Passing true submits the query. The fixed 2-second run gives the backend time to answer,
        // because the label check below does not poll.
        searchView.setQuery("xylophone", true)
        AppDriver.runLooper(2000)
        assertTrue(search.findViewById<View>(R.id.no_offers_found_label).isShown)

        searchView.setQuery("workwear", true)
        val seen = shows(search, "Thread & Needle", "20% off workwear")
        assertTrue(seen.none { it.contains("Harbour Coffee") })
        val results = search.findViewById<View>(R.id.results_rv)
        waitFor { results.all(ImageView::class.java).firstOrNull { it.id == R.id.item_image }?.drawable } // the company's logo
        val name = results.all(TextView::class.java).first { it.text.toString() == "Thread & Needle" }
        val shown = Rect()
        // The visible rectangle matching the view's full width means the name is not clipped at
        // either side of the screen.
        assertTrue("the result's name lies within the screen", name.width > 0 && name.getGlobalVisibleRect(shown) && shown.width() == name.width)

        // A finger on the search button opens the field; emptied, it lists the searches, newest first, and a finger on a search's delete removes it.
        AppDriver.tap(searchView.findViewById(androidx.appcompat.R.id.search_button))
        searchView.setQuery("", false)
        val previous = search.findViewById<RecyclerView>(R.id.previous_search_list_rv)
        // Polls for up to 5 seconds until the previous-search list has rows, then returns their
        // texts in screen order.
        fun listed() = waitFor(5_000) { previous.all(TextView::class.java).map { it.text.toString() }.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("workwear", "xylophone"), listed())
        // Row 1 is the older search, "xylophone", so deleting it should leave only the newer one.
        AppDriver.tap(previous.getChildAt(1).findViewById(R.id.delete_previous_search_button))
        assertEquals(listOf("workwear"), listed())
    }

    @Test
    fun `an offer type chosen in the results' filters shows how many filters are chosen`() {
        val search = AppDriver.run(Intent(app, SearchActivity::class.java))
        val searchView = search.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search_search).actionView as SearchView
        searchView.setQuery("off", true)
        shows(search, "20% off workwear", "£50 off city breaks")
        AppDriver.tap(search.findViewById(R.id.filters_open_close))
        val types = search.findViewById<RecyclerView>(R.id.search_types_rv)
        // The first lozenge in the types list is tapped once it exists. The count badge is read
        // only while shown, so waitFor keeps polling until it appears with "1".
        AppDriver.tap(waitFor { types.getChildAt(0) }!!.findViewById(R.id.lozenges_search_card))
        val count = search.findViewById<TextView>(R.id.categories_number_view)
        assertEquals("1", waitFor { count.text.toString().takeIf { count.isShown } })
    }

    @Test
    fun `a company page shows the company's offers`() {
        val page = AppDriver.run(Intent(app, CompanyOfferActivity::class.java).putExtra("companyId", "201"))
        shows(page, "Harbour Coffee Co.", "15% off hot drinks", "Free pastry with online orders")
    }

    @Test
    fun `personal information shows the profile and stores a changed date of birth`() {
        val info = AppDriver.run(Intent(app, PersonalInformationActivity::class.java).putExtra("INTENT_EXTRA_VIA_CARD_PURCHASE", false))
        shows(info, "Female", alex.mobile)

        info.findViewById<View>(R.id.dob_button).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months are zero-based, so month 4 is May. The stored value comes back
        // as "1986-5-20", without zero padding.
        picker.updateDate(1986, 4, 20)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("1986-5-20", waitFor { alex.dob?.takeIf { it != "1985-04-12" } })
        shows(info, "1986")
    }
}
