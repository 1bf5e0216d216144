/*
 * Member journeys after sign-in through the login screen and the first-time set-up. Most tests
 * start from throughSetUp and follow taps or started activities from the screen it returns. Others
 * launch a screen straight from an intent with an id extra. Each later class changes one input of
 * the sign-in flow: the member who signs in, what the backend holds for them before the class
 * starts, or the intent that opens the app.
 */
package co.uk.dormefen.androidduo.home

import android.view.View
import android.widget.TextView
import co.uk.dormefen.androidduo.AppDriver
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.SignedInTest
import co.uk.dormefen.androidduo.main.MainActivity
import android.content.Intent
import co.uk.dormefen.androidduo.main.news.NewsActivity
import co.uk.dormefen.androidduo.main.whatsnew.WhatsNewActivity
import co.uk.dormefen.androidduo.other.faq.FAQActivity
import co.uk.dormefen.androidduo.login.LegacyLoginActivity
import co.uk.dormefen.androidduo.main.listitems.ListItemWithImageActivity
import co.uk.dormefen.androidduo.services.FAVOURITE_SHORTCUT
import com.google.android.material.bottomnavigation.BottomNavigationView
import duobackend.BackendServer
import duobackend.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Robolectric
import java.time.LocalDate

/** Jobs after a member signs in through the login screen and the app's first-time set-up. */
class SignedInJobsTest : SignedInTest() {
    @Test
    fun `after sign-in and the set-up the main shell shows its tabs`() {
        val main = throughSetUp()
        assertEquals(MainActivity::class.java, main.javaClass)
        val tabs = main.findViewById<BottomNavigationView>(R.id.main_tab).menu
        // The exact list of item ids checks the order of the tabs as well as which tabs there are.
        assertEquals(listOf(R.id.nav_home, R.id.nav_vault, R.id.nav_account), (0 until tabs.size()).map { tabs.getItem(it).itemId })
    }

    @Test
    fun `a news article opened by its id shows the backend's article`() {
        // The article is picked only by the id extra under NewsActivity's own key.
        val article = AppDriver.launch(Intent(app, NewsActivity::class.java).putExtra(NewsActivity.NEWS_ID_BUNDLE_PARAM, "702"))
        shows(article, "Save £50 on city breaks", "Winter breaks")
    }

    @Test
    fun `the what's new screen re-created by the system still shows its page`() {
        // The same texts must appear before and after re-creation, so the page must come back from
        // saved state or be loaded again.
        val whatsNew = Robolectric.buildActivity(WhatsNewActivity::class.java).setup()
        shows(whatsNew.get(), "A new look", "The app has a fresh new design.")
        shows(whatsNew.recreate().get(), "A new look", "The app has a fresh new design.")
    }

    @Test
    fun `the FAQ opens from the account tab with the backend's categories, a tapped category shows its questions, a tapped question its answer`() {
        val main = throughSetUp()
        // requireView throws if the account tab's fragment has no view yet.
        accountTab(main).requireView().findViewById<View>(R.id.setting_faq_button).performClick()
        val faq = started(main, 10_000)!!
        assertEquals(FAQActivity::class.java, faq.javaClass)
        shows(faq, "Your card")
        tapRow(faq, R.id.faq_list_rv, "Your card")
        val question = "How long does my card last?"
        // Before the question is tapped, its answer must not be among the texts shown.
        assertTrue("Two years from when it is printed." !in shows(faq, question))
        tapRow(faq, R.id.recycler_view_questions, question)
        // isShown is true only when the view and all its ancestors are visible. The lambda returns
        // null until a visible answer view exists, and waitFor calls it again until then.
        val answer = { faq.window.decorView.all(TextView::class.java).firstOrNull { it.id == R.id.text_answer && it.isShown }?.text?.toString() }
        assertEquals("Two years from when it is printed.", waitFor { answer() })
    }
}

/** kim.walsh, whose date of birth the backend lacks: the first-time set-up asks for it. */
class DateOfBirthSetUpTest : SignedInTest() {
    /**
     * Every check in this class reads user 1006's record through member.
     */
    override val member: User get() = store.user(1006)!!

    companion object {
        @BeforeClass @JvmStatic
        fun noDateOfBirth() {
            // Runs before any test of the class, so the backend already lacks the date when the
            // sign-in starts.
            BackendServer.start().store.user(1006)!!.dob = null
        }
    }

    @Test
    fun `the set-up's date page passed unchanged stores the date it shows, eighteen years back`() {
        throughSetUp()
        // The expected date is computed when the assertion runs, as today minus eighteen years in
        // ISO form. waitFor covers the time the saved value takes to reach the record.
        assertEquals(LocalDate.now().minusYears(18).toString(), waitFor { member.dob })
    }
}

/** alex opens the app from its Favourites shortcut, which opens the login screen, and signs in there. */
class FavouritesShortcutTest : SignedInTest() {
    /**
     * Opens the login screen with ACTION_VIEW and the shortcut_type extra, as the Favourites
     * shortcut does, instead of the usual opening intent.
     */
    override val opening: Intent
        get() = Intent(app, LegacyLoginActivity::class.java).setAction(Intent.ACTION_VIEW).putExtra("shortcut_type", FAVOURITE_SHORTCUT)

    @Test
    fun `after sign-in and the set-up the Favourites shortcut leads to the member's favourites`() {
        // The favourites screen is the activity started from the screen the set-up ends on, not
        // that screen itself.
        val favourites = started(throughSetUp())!!
        assertEquals(ListItemWithImageActivity::class.java, favourites.javaClass)
        shows(favourites, "Harbour Coffee Co.", "Skyline Breaks")
    }
}
