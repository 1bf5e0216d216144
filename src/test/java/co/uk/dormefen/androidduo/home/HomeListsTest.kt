/*
 * Exercises home, list and search screens of a signed-in member and checks what they show. Native
 * screens are checked through the texts they display. Web screens are checked through
 * Robolectric's WebView shadow, which records the last URL passed to the view instead of loading
 * it. Search tests open SearchActivity, switch its mode with a button or a lozenge row, type into
 * the toolbar SearchView and then tap a result row. The last test calls the two map search
 * adapters directly, without any activity flow.
 */
package co.uk.dormefen.androidduo.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import co.uk.dormefen.androidduo.AppDriver
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.SignedInTest
import co.uk.dormefen.androidduo.globaldatas.location.LocationSearchData
import co.uk.dormefen.androidduo.main.companyoffer.WebCompanyOfferActivity
import co.uk.dormefen.androidduo.main.flexible.FlexibleActivity
import co.uk.dormefen.androidduo.main.listitems.ListItemsActivity
import co.uk.dormefen.androidduo.search.LocalServicesSearchActivity
import co.uk.dormefen.androidduo.search.SearchActivity
import co.uk.dormefen.androidduo.search.WebSearchActivity
import co.uk.dormefen.androidduo.search.adapter.MapCompanySearchListAdapter
import co.uk.dormefen.androidduo.search.adapter.MapLocationSearchListAdapter
import co.uk.dormefen.androidduo.search.data.CompanySearch
import co.uk.dormefen.androidduo.search.services.handleNavigationToCompanyById
import co.uk.dormefen.corecommon.injectionOf
import co.uk.dormefen.corecommon.utils.GlobalEventBus
import co.uk.dormefen.webui.ReloadWebView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Home, lists, categories and the map / local / web searches of a signed-in member, each reached as the app
 * reaches it, showing the backend stand-in's content (stubs/duobackend/data.json).
 */
class HomeListsTest : SignedInTest() {
    /**
     * Every web page check compares against this base, either as a prefix or as part of the whole
     * address.
     */
    private val hybrid get() = app.getString(R.string.HYBRID_BASE_URL)

    /** The address the screen's web view loaded. */
    private fun webUrl(activity: Activity): String =
        waitFor { activity.window.decorView.all(WebView::class.java).firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl } }!!

    private fun search(): Activity = AppDriver.run(Intent(app, SearchActivity::class.java))

    /**
     * Expanding the view first makes the query go into its text field. setQuery with submit false
     * only sets the text, so the results come from the text change alone.
     */
    private fun typeInSearch(searchView: SearchView, text: String) {
        searchView.isIconified = false
        searchView.requestFocus()
        searchView.setQuery(text, false)
        AppDriver.runLooper(500)
    }

    /**
     * The cast fails if the menu item's action view is not an appcompat SearchView.
     */
    private fun searchViewOf(search: Activity) =
        search.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search_search).actionView as SearchView

    @Test
    fun `the search landing shows the backend's categories and offer types`() {
        shows(search(), "Food & Drink", "Fashion", "Home & Garden", "Local Services")
    }

    @Test
    fun `map search by postcode lists the offers near it`() {
        val search = search()
        // The map button switches the landing into map mode before anything is typed.
        search.findViewById<View>(R.id.action_map_search).performClick()
        typeInSearch(searchViewOf(search), "LS1")
        tapRow(search, R.id.location_search_list_rv)
        val seen = shows(search, "Thread & Needle", "Pulse Gym", "Brightspark Electricians", " mi")
        // Counting exact matches rules out both the company being absent and it being shown twice.
        assertEquals("only the Leeds branch, not Manchester's", 1, seen.count { it == "Harbour Coffee Co." })
    }

    @Test
    fun `local services near a place picked from the search's local services type`() {
        val search = search()
        // Tapping the "Local Services" row of the lozenges list must start
        // LocalServicesSearchActivity, and the cast fails otherwise.
        tapRow(search, R.id.lozenges_rv, "Local Services")
        val local = started(search) as LocalServicesSearchActivity
        AppDriver.runLooper(1500)
        typeInSearch(local.searchView, "Leeds")
        tapRow(local, R.id.location_search_list_rv)
        val seen = shows(local, "Greenhand Gardeners", "Brightspark Electricians")
        assertEquals(false, seen.any { it.contains("Harbour Coffee") })
    }

    @Test
    fun `all companies A to Z from the search landing`() {
        val search = search()
        search.findViewById<View>(R.id.all_companies_button).performClick()
        val list = started(search) as ListItemsActivity
        // Only texts that are names of companies in the data are kept, so headers and other labels
        // cannot break the order check. The sort is String's natural order, which is
        // case-sensitive.
        val names = shows(list, "Harbour Coffee Co.", "Pulse Gym").filter { n -> store.data.companies.any { it.name == n } }
        assertEquals(names.sorted(), names)
    }

    @Test
    fun `a company opened from a list shows its hybrid web page`() {
        // The call suspends and returns a nullable intent; !! makes a null result fail here.
        val page = AppDriver.launch(runBlocking { handleNavigationToCompanyById("204") }!!)
        assertEquals(WebCompanyOfferActivity::class.java, page.javaClass)
        // The & after cid=204 requires more query parameters after the company id.
        assertTrue(webUrl(page).startsWith("$hybrid${app.getString(R.string.WEB_COMPANY_URL)}?cid=204&"))
    }

    @Test
    fun `the followed companies list shows the member's followed companies, not the empty-list message`() {
        // The shared member record is changed, so the finally block removes the id again and later
        // tests see the list unchanged.
        member.following.add(202)
        try {
            val list = AppDriver.run(Intent(app, ListItemsActivity::class.java).putExtra("mode", "SUBSCRIBED"))
            val seen = shows(list, "Thread & Needle")
            // default_subscribed is the text shown for an empty list, so finding it means the
            // followed list came back empty.
            assertEquals(false, seen.any { it.contains("Harbour Coffee") || it.contains(app.getString(R.string.default_subscribed)) })
        } finally {
            member.following.remove(202)
        }
    }

    @Test
    fun `a flexible list page opened by id shows the backend's collection`() {
        val page = AppDriver.run(Intent(app, FlexibleActivity::class.java).putExtra(FlexibleActivity.BUNDLE_FLEXIBLE_ID, "6"))
        shows(page, "Local Services offers", "Greenhand Gardeners", "10% off garden tidy-ups")
    }

    @Test
    fun `the hybrid web search loads the backend's search page`() {
        val page = AppDriver.run(Intent(app, WebSearchActivity::class.java))
        assertEquals(hybrid + app.getString(R.string.WEB_SEARCH_URL), webUrl(page))
    }

    @Test
    fun `the hybrid web search re-created by the system shows one web page, the search page`() {
        // setup() takes the activity to resumed, and recreate() destroys it and builds a new
        // instance from its saved state, as the system does.
        val search = Robolectric.buildActivity(WebSearchActivity::class.java, Intent(app, WebSearchActivity::class.java)).setup()
        val again = search.recreate().get()
        assertEquals(hybrid + app.getString(R.string.WEB_SEARCH_URL), webUrl(again))
        // A re-created screen that added a second web view would fail this check even if the
        // address were right.
        assertEquals(1, again.window.decorView.all(WebView::class.java).size)
    }

    @Test
    fun `once the consent prompt is answered the home tab loads the backend's home page, which listens once for reloads after the screen is re-created`() {
        val main = throughSetUp()
        val consent = started(main)!!
        // The accept button is waited for until it is shown, then clicked. takeIf turns false into
        // null, so the second wait goes on until the consent screen is finishing.
        waitFor { consent.findViewById<View>(R.id.accept_all_button)?.takeIf { it.isShown } }!!.performClick()
        waitFor { consent.isFinishing.takeIf { it } }
        assertEquals(hybrid, webUrl(main))

        main.recreate() // as on a turn of the device
        AppDriver.runLooper(2000)
        // The bus keys subscribers by the event class's simple name. A count of exactly one after
        // re-creation means the old screen's listener was removed, or no extra one was added.
        assertEquals(1, injectionOf(GlobalEventBus::class).subscribers[ReloadWebView::class.java.simpleName]?.size)
    }

    @Test
    fun `the map search lists its places and companies in the order of the latest answer`() {
        val parent = FrameLayout(search())
        val york = LocationSearchData("York", 53.96f, -1.08f)
        val leeds = LocationSearchData("Leeds", 53.8f, -1.55f)
        // Each adapter gets two lists in opposite orders. The expected result is the second order,
        // so updateAll must replace the items and not merge them.
        val places = MapLocationSearchListAdapter(mutableListOf()).apply { updateAll(listOf(leeds, york)); updateAll(listOf(york, leeds)) }
        assertEquals(listOf("York", "Leeds"), (0 until places.itemCount).map { i ->
            places.onCreateViewHolder(parent, 0).also { places.onBindViewHolder(it, i) }.binding.searchText.text.toString()
        })
        val gym = CompanySearch("Pulse Gym", "204")
        val coffee = CompanySearch("Harbour Coffee Co.", "201")
        val companies = MapCompanySearchListAdapter(mutableListOf()).apply { updateAll(listOf(coffee, gym)); updateAll(listOf(gym, coffee)) }
        assertEquals(listOf("Pulse Gym", "Harbour Coffee Co."), (0 until companies.itemCount).map { i ->
            companies.onCreateViewHolder(parent, 0).also { companies.onBindViewHolder(it, i) }.binding.searchText.text.toString()
        })
    }
}
