/*
 * Runs a local-services search screen: a toolbar SearchView drives a location-suggestion fragment,
 * and a RecyclerView lists results from LocalServicesViewModel. onCreate wires the toolbar, back
 * navigation, the suggestion fragment (found by tag and hidden) and the results list. The
 * SearchView only exists once onCreateOptionsMenu runs, and that method attaches its focus, text
 * and close listeners. Focus shows the suggestion fragment and losing focus hides it. Typed text
 * is cleaned and passed to the fragment, and a picked suggestion comes back through
 * onSearchLocalServices. On resume, a token check either reapplies the UI mode or logs out.
 */
package co.uk.dormefen.androidduo.search

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.main.companyoffer.CompanyOfferActivity
import co.uk.dormefen.androidduo.search.adapter.LocalServiceResultsAdapter
import co.uk.dormefen.androidduo.search.data.SearchData
import co.uk.dormefen.androidduo.search.viewmodel.LocalServicesViewModel
import co.uk.dormefen.androidduo.services.screenWidth
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import co.uk.dormefen.androidduo.utils.setUIMode
import co.uk.dormefen.networkv4.services.ITokenService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

private const val SEARCH_MIN_LENGTH = 2


class LocalServicesSearchActivity : BaseActivity() {

    /**
     * Same view model type the fragment gets with activityViewModel(), so both share one instance
     * scoped to this activity.
     */
    private val viewModel: LocalServicesViewModel by viewModel()
    private lateinit var adapter: LocalServiceResultsAdapter
    private lateinit var toolbar: Toolbar
    /**
     * Assigned in setUpLocationsSearchesFragment from the layout by tag; the activity shows and
     * hides it rather than replacing it.
     */
    private lateinit var locationsSearchFragment: LocationSearchTermListFragment
    /**
     * Assigned only in onCreateOptionsMenu; any code that reads it before the menu is created
     * throws UninitializedPropertyAccessException.
     */
    lateinit var searchView: SearchView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_local_services_search)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        // Needs toolbar to be assigned first, since it sets the toolbar's navigation icon and
        // click handler.
        setUpBackNavigation()
        setUpLocationsSearchesFragment()
        setUpRecyclerView()
    }

    private fun setUpRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.local_services_rv)
        // The adapter starts with an empty list; tapping a result opens CompanyOfferActivity with
        // the result's cid under the "companyId" extra.
        adapter = LocalServiceResultsAdapter(arrayListOf()) { localServicesResult ->
            Intent(this, CompanyOfferActivity::class.java).apply {
                putExtra("companyId", localServicesResult.cid.asString)
                this@LocalServicesSearchActivity.startActivity(this)
            }
        }
        recyclerView.adapter = adapter
        val noResultsContainer = findViewById<View>(R.id.no_results_image_container)
        // Every emitted list replaces the adapter contents, and an empty list shows the no-results
        // container instead.
        viewModel.localServicesResult.observe(this) {
            adapter.updateAll(it)
            if (it.isEmpty()) {
                noResultsContainer.visibility = View.VISIBLE
            } else {
                noResultsContainer.visibility = View.GONE
            }
        }
        // Waits a second, then clicks the toolbar to open the search view.
        lifecycleScope.launch {
            delay(1000)
            toolbar.callOnClick()
        }
    }

    private fun setUpLocationsSearchesFragment() {
        // A non-null cast, so this throws if no fragment with that tag is in the layout.
        locationsSearchFragment = supportFragmentManager
            .findFragmentByTag(getString(R.string.LOCATIONS_SEARCH_TAG)) as LocationSearchTermListFragment
        // Wires the selection callback before any tap can reach the fragment.
        locationsSearchFragment.onSelected = ::onSearchLocalServices

        // Starts hidden; it is only shown when the search view gains focus.
        supportFragmentManager.beginTransaction().hide(locationsSearchFragment).commit()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        toolbar.inflateMenu(R.menu.local_services_search_menu)

        // Toolbar clicks bypass the activity's menu dispatch, so they are routed back through
        // onOptionsItemSelected here.
        toolbar.setOnMenuItemClickListener { menuItem ->
            // Forwards all actions done via the ActionBar to the respective Activity functions
            onOptionsItemSelected(menuItem)
        }

        // Searched menu logic
        val searchItem: MenuItem = menu.findItem(R.id.action_search_search)

        searchView = searchItem.actionView as SearchView
        // Collapsed to its icon until expanded by the toolbar click or a query.
        searchView.setIconifiedByDefault(true)
        // Lets the expanded search view span the screen width.
        searchView.maxWidth = screenWidth()

        // Listeners are attached before the optional setQuery below, so an incoming suggestion
        // passes through the text filter and submit check.
        setUpQueryFocus()
        setUpQueryListener()

        // The delayed callOnClick from setUpRecyclerView triggers this listener, which expands the
        // view and moves focus into it.
        toolbar.setOnClickListener {
            searchView.isIconified = false
            searchView.focusSearch(View.FOCUS_LEFT)
        }

        val extras = intent.extras
        val searchSuggestion = extras?.getString("search")
        if (searchSuggestion != null) {
            // Submitting with true runs onQueryTextSubmit, so a suggestion shorter than 2
            // characters shows the toast. Clearing focus afterwards takes the focus-lost path,
            // which hides the suggestions.
            searchView.setQuery(searchSuggestion, true)
            searchView.clearFocus()
        }
        // Returning true lets the menu be displayed.
        return true
    }

    private fun setUpQueryFocus() {
        searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Shows a done action on the keyboard.
                searchView.imeOptions = EditorInfo.IME_ACTION_DONE
                navigateToSearchesTerms()
            } else {
                hideSearchTerms()
                // Without this short block, the view could take focus straight back and show the
                // suggestions again.
                blockSearchFocusTemp()
                lifecycleScope.launch {
                    when {
                        // An empty query collapses the view back to its icon, while a non-empty
                        // one keeps it expanded with the text visible.
                        searchView.query.isNullOrEmpty() -> {
                            searchView.isIconified = true
                        }
                    }
                }
            }
        }

        searchView.setOnCloseListener {
            searchView.clearFocus()
            // Returning false lets SearchView carry out its default close behaviour after focus is
            // cleared.
            false
        }
    }

    /**
     * Clears focus and makes the view unfocusable for one second, then restores focusability from
     * a lifecycle-bound coroutine.
     */
    private fun blockSearchFocusTemp() {
        searchView.clearFocus()
        searchView.isFocusable = false
        lifecycleScope.launch {
            delay(1000)
            searchView.isFocusable = true
        }
    }

    private fun setUpQueryListener() {
        searchView.setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {

                /**
                 * [SearchView.OnQueryTextListener] listener for text change
                 */
                override fun onQueryTextChange(newText: String): Boolean {
                    // Non-blank text that contains anything other than letters from any script,
                    // digits, spaces, apostrophes or hyphens is rewritten without those
                    // characters. For example, "café!" becomes "café". The setQuery call fires
                    // this listener again with the cleaned text, and that second pass reaches the
                    // fragment. Blank text skips the check.
                    if (!newText.isBlank()
                        && Regex("([\\p{L} '\\-0-9]+)").matches(newText).not()
                    ) {
                        searchView.setQuery(
                            newText.replace(Regex("([^\\p{L} '\\-0-9]+)"), ""),
                            false
                        )
                        return false
                    }

                    // The fragment decides from the length whether to clear its results or filter.
                    locationsSearchFragment.currentSearch(newText)
                    return false
                }

                /**
                 * [SearchView.OnQueryTextListener] listener for query submit
                 */
                override fun onQueryTextSubmit(query: String): Boolean {
                    // The literal 2 sets the minimum length: "a" shows the toast, while "ab" does
                    // not. Both paths return false, so SearchView still applies its default submit
                    // handling.
                    val enoughCharacters = (query.length >= 2)
                    if (!enoughCharacters) {
                        alertInvalidSearch()
                        return false
                    }
                    return false
                }
            }
        )
    }

    private fun alertInvalidSearch() {
        val toast = Toast.makeText(
            baseContext,
            getString(R.string.search_minimum_characters),
            Toast.LENGTH_LONG
        )
        // Centres the long toast on screen rather than using the default bottom position.
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    /**
     * Set the custom back action back functionality
     */
    private fun setUpBackNavigation() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.navigationIcon?.setTint(
            ContextCompat.getColor(this, R.color.base_item_background_contrast)
        )
        toolbar.setNavigationOnClickListener {
            // While the search view has focus, the back arrow first clears and collapses the
            // search. Only a later tap performs the normal back navigation.
            if (searchView.hasFocus()) {
                searchView.clearFocus()
                resetSearchView()
            } else {
                onBackPressed()
            }
        }
    }

    /**
     * Clear the search and iconify (mini state) the search item
     */
    private fun resetSearchView() {
        // Setting empty text fires onQueryTextChange, so the fragment also clears its results.
        searchView.setQuery("", false)
        searchView.isIconified = true
    }

    private fun navigateToSearchesTerms() {
        navigateToLocationsSearches()
    }

    // SEARCH

    private fun navigateToLocationsSearches() {
        // A commit after the activity state is saved throws IllegalStateException; it is caught
        // and logged, and the fragment stays hidden.
        try {
            supportFragmentManager.beginTransaction().show(locationsSearchFragment).commit()
        } catch (e: IllegalStateException) {
            Log.e(
                "SHOW PREVIOUS CLOSING",
                "Error for showing the previous searches fragment when the activity is about to be destroyed."
            )
        }
    }

    private fun hideSearchTerms() {
        hideLocationsSearches()
    }

    private fun hideLocationsSearches() {
        // Skips committing a transaction when the fragment is already hidden.
        if (locationsSearchFragment.isHidden) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.hide(locationsSearchFragment)
        transaction.commit()
    }

    override fun doOnResume() {
        // Runs in a standalone IO scope that is not tied to the activity lifecycle. The token
        // service is resolved through an anonymous KoinComponent. A valid token reapplies the UI
        // mode, and any other result calls logOut.
        CoroutineScope(Dispatchers.IO).launch {
            val tokenService = object : KoinComponent {
                val value: ITokenService by inject()
            }.value
            if (tokenService.isTokenValid()) {
                withContext(Dispatchers.IO) {
                    setUIMode(this@LocalServicesSearchActivity)
                }
            } else {
                logOut()
            }
        }
    }

    /**
     * Called by the fragment when a suggestion is tapped. Clearing focus first runs the focus-lost
     * path that hides the suggestions. The text is then set without submitting, which passes it
     * through onQueryTextChange to the fragment again.
     */
    fun onSearchLocalServices(search: SearchData) {
        searchView.clearFocus()
        searchView.setQuery(search.name, false)
    }
}
