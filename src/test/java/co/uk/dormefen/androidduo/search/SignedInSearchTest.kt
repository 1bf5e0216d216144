package co.uk.dormefen.androidduo.search

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import co.uk.dormefen.androidduo.AppDriver
import co.uk.dormefen.androidduo.AppTest
import co.uk.dormefen.androidduo.DuoApplication
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.login.service.AuthenticationStrategy
import co.uk.dormefen.androidduo.login.setup.AppSetUpActivity
import co.uk.dormefen.androidduo.main.account.personal.PersonalInformationActivity
import co.uk.dormefen.androidduo.main.companyoffer.CompanyOfferActivity
import duobackend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Jobs of a signed-in member (alex.morgan@example.com): text search (F1), a company page (E4) and personal
 * information (J2), each opened with the intent the app itself uses, after signing in through the
 * login screen.
 */
class SignedInSearchTest : AppTest() {
    private val app get() = ApplicationProvider.getApplicationContext<DuoApplication>()
    private val store get() = BackendServer.start().store
    private val alex get() = store.user(1001)!!

    @Before
    fun signIn() {
        val login = AppDriver.run(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        login.findViewById<EditText>(R.id.username_editText).setText(alex.email)
        login.findViewById<EditText>(R.id.password_editText).setText(alex.password)
        assertTrue(login.findViewById<View>(R.id.login_button).performClick())
        assertEquals(AppSetUpActivity::class.java.name, waitFor { shadowOf(app).nextStartedActivity?.component?.className })
    }

    @After
    fun signOut() {
        var signedOut = false
        KoinJavaComponent.get<AuthenticationStrategy>(AuthenticationStrategy::class.java).getSignOutService().signOut({ signedOut = true })
        waitFor(15_000) { signedOut.takeIf { it } }
        alex.dob = "1985-04-12"
    }

    private fun <T> waitFor(millis: Long = 30_000, what: () -> T?): T? {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            AppDriver.runLooper(250)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)) // the app's delayed steps are due
            what()?.let { return it }
        }
        return null
    }

    /** The texts a user can see in [v]; a list's rows are bound from its adapter, as a scrolled list would show them. */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is RecyclerView -> v.adapter?.let { a ->
            @Suppress("UNCHECKED_CAST") val rows = a as RecyclerView.Adapter<RecyclerView.ViewHolder>
            (0 until rows.itemCount).flatMap { i ->
                texts(rows.createViewHolder(v, rows.getItemViewType(i)).also { rows.bindViewHolder(it, i) }.itemView)
            }
        }.orEmpty()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    /** Waits until the screen shows all of [wanted]; returns what it shows. */
    private fun shows(activity: Activity, vararg wanted: String): List<String> {
        var seen = emptyList<String>()
        waitFor(20_000) { texts(activity.window.decorView).also { seen = it }.takeIf { s -> wanted.all { w -> s.any { it.contains(w) } } } }
        wanted.forEach { w -> assertTrue("'$w' not shown in $seen", seen.any { it.contains(w) }) }
        return seen
    }

    @Test
    fun `F1 a text search shows the backend's matching offers`() {
        val search = AppDriver.run(Intent(app, SearchActivity::class.java))
        val searchView = search.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search_search).actionView as SearchView
        searchView.setQuery("workwear", true)
        val seen = shows(search, "Thread & Needle", "20% off workwear")
        assertTrue(seen.none { it.contains("Harbour Coffee") })
    }

    @Test
    fun `E4 a company page shows the company's offers`() {
        val page = AppDriver.run(Intent(app, CompanyOfferActivity::class.java).putExtra("companyId", "201"))
        shows(page, "Harbour Coffee Co.", "15% off hot drinks", "Free pastry with online orders")
    }

    @Test
    fun `J2 personal information shows the profile and stores a changed date of birth`() {
        val info = AppDriver.run(Intent(app, PersonalInformationActivity::class.java).putExtra("INTENT_EXTRA_VIA_CARD_PURCHASE", false))
        shows(info, "Female", alex.mobile)

        info.findViewById<View>(R.id.dob_button).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(1986, 4, 20)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("1986-5-20", waitFor { alex.dob?.takeIf { it != "1985-04-12" } })
        shows(info, "1986")
    }
}
