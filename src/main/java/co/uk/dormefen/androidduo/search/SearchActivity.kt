/*
 * Runs the search screen: a toolbar SearchView above a navigation host whose destinations are a
 * map, a results list and a categories page. Two overlay fragments, found by tag and hidden at
 * start, suggest previous terms in list mode or company names in map mode.
 * SearchViewModel.searchMode is the shared state: it picks which overlay the focus listener shows
 * or hides, the keyboard action, and whether a submitted query is searched. Submitting two or more
 * characters outside map mode sends the text to SearchViewModel and moves to the results list.
 * Launch extras can open the map only, jump to category or type results, or submit a query.
 * onCreate must wire both overlays before onCreateOptionsMenu installs the listeners that use
 * them.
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
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.search.data.SearchData
import co.uk.dormefen.androidduo.search.viewmodel.MapViewModel
import co.uk.dormefen.androidduo.search.viewmodel.ResultsViewModel
import co.uk.dormefen.androidduo.search.viewmodel.SearchMode
import co.uk.dormefen.androidduo.search.viewmodel.SearchViewModel
import co.uk.dormefen.androidduo.services.SharedDataService
import co.uk.dormefen.androidduo.services.screenWidth
import co.uk.dormefen.androidduo.uiutils.hideKeyboard
import co.uk.dormefen.androidduo.uiutils.navigateSafe
import co.uk.dormefen.androidduo.utils.setUIMode
import co.uk.dormefen.corecommon.utils.GlobalEvent
import co.uk.dormefen.corecommon.utils.GlobalEventBus
import co.uk.dormefen.corecommon.utils.Subscriber
import co.uk.dormefen.networkv4.services.ITokenService
import com.dormefen.kmmlumberjack.IAnalyticsLogger
import com.dormefen.kmmlumberjack.LumberjackEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

private const val SEARCH_MIN_LENGTH = 2


/**
 * Search feature starting point.
 */
class SearchActivity : ISearchActivity() {
    companion object {
        /**
         * Launch extra key; when true the map opens at once, and back or up finishes the activity
         * instead of navigating within the host.
         */
        const val MAP_BUNDLE_PARAM = "isMapOnly"
    }

    /**
     * Current SearchView.
     */
    internal var searchView: SearchView? = null

    private lateinit var navController: NavController

    private lateinit var searchTypeMenuItem: MenuItem

    private lateinit var previousSearchFragment: PreviousSearchTermListFragment

    private lateinit var companiesSearchFragment: MapSearchTermListFragment

    private lateinit var toolbar: Toolbar

    /**
     * Read from the launch extras in handleDeepLink; false when the extra is missing.
     */
    private var isMapOnly: Boolean = false

    /**
     * Set once the destination listener is registered, since onPrepareOptionsMenu can run many
     * times and each run would otherwise add another listener.
     */
    private var isDestinationListenerAdded: Boolean = false

    private val viewModel: SearchViewModel by viewModel()

    private val resultsViewModel: ResultsViewModel by viewModel()

    private val mapViewModel: MapViewModel by viewModel()

    private val sharedDataService: SharedDataService by inject()

    private val eventBus: GlobalEventBus by inject()

    private val analyticsLogger: IAnalyticsLogger by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)

        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        // Must follow setContentView, because the navigation host is looked up in the inflated
        // layout.
        navController = Navigation.findNavController(this, R.id.results_container)
        NavigationUI.setupWithNavController(toolbar, navController)
        // Starts loading categories before handleDeepLink, so a category link can observe them as
        // they arrive.
        sharedDataService.fetchCategories()
        setUpPreviousSearchesFragment()
        setUpMapSearchesFragment()
        setUpResultsViewModel()

        handleDeepLink(intent)

        // Map search bus event.
        eventBus.subscribe(
            Events.MapSearch::class.java,
            object : Subscriber<GlobalEvent> {
                override fun receive(event: GlobalEvent) {
                    (event as Events.MapSearch)
                    // Any MapSearch event on the global bus moves to the map, unless the map is
                    // already showing.
                    navigateToMap()
                }
            },
        )
        handleBackPressed()
    }

    /**
     * Observes the shared categories until a non-empty list arrives, then drops this activity's
     * observers on it so later updates cause no further navigation. A category whose id matches in
     * string form opens the results list with a one-element int array under "cat", which
     * SearchResultsListFragment reads as a category search. An empty first list keeps the observer
     * waiting.
     */
    private fun performCategoryDeepLink(categoryId: String) {
        val categoriesLive = sharedDataService.categories
        categoriesLive.observe(this) {
            if (it.isNotEmpty()) {
                sharedDataService.categories.removeObservers(this)
            }
            val category = it.find { candidate -> candidate.id.asString == categoryId }
            if (category != null) navController.navigate(
                R.id.action_global_search_result_list,
                bundleOf("cat" to intArrayOf(category.id.asInt)),
            )
        }
    }

    /**
     * Awaits the types inside lifecycleScope, so the wait is cancelled if the activity is
     * destroyed. A match opens the results list with its int id under "type"; no match leaves the
     * screen as it is.
     */
    private fun performTypeDeepLink(typeId: String) {
        lifecycleScope.launch {
            println("(SEARCH DEEPLINK) LAUNCH 1: ${Thread.currentThread().name}")
            val typeDeferred = viewModel.getTypesAsync().await()
            println("(SEARCH DEEPLINK) LAUNCH 2: ${Thread.currentThread().name}")
            val type = typeDeferred.find { candidate -> candidate.id.asString == typeId }
            if (type != null) {
                navController.navigate(
                    R.id.action_global_search_result_list,
                    bundleOf("type" to intArrayOf(type.id.asInt)),
                )
            }
        }
    }

    /**
     * Both ids are trimmed before matching, so " 12 " is compared as "12". A type extra alone
     * follows the type link. With both a type and a category extra, only the category link is
     * followed. A category extra alone leads to no navigation. Map-only launches navigate to the
     * map before these checks.
     */
    private fun handleDeepLink(intent: Intent) {
        isMapOnly = intent.extras?.getBoolean(MAP_BUNDLE_PARAM) ?: false
        if (isMapOnly) {
            navigateToMap()
        }
        val categoryId = intent.extras?.getString("cat")?.trim()
        val typeId = intent.extras?.getString("type")?.trim()
        if (typeId != null) {
            if (categoryId != null) {
                performCategoryDeepLink(categoryId)
            } else {
                performTypeDeepLink(typeId)
            }
        }
    }

    private fun setUpResultsViewModel() {
        resultsViewModel.setUp()
    }

    /**
     * Load and hide Previous Searches.
     */
    private fun setUpPreviousSearchesFragment() {
        // The fragment must already be attached under this tag; the non-null cast throws if it is
        // missing.
        previousSearchFragment =
            supportFragmentManager.findFragmentByTag(getString(R.string.PREVIOUS_SEARCH_TAG)) as PreviousSearchTermListFragment
        // Giving the fragment its selection callback also builds its list, so this must come
        // before any text change that filters it.
        previousSearchFragment.setOnSelected(::onPreviousSelected)
        val previousSearchTransaction = supportFragmentManager.beginTransaction()
        // Starts hidden; the focus listener shows it when the search field gains focus.
        previousSearchTransaction.hide(previousSearchFragment).commit()
    }

    /**
     * Load and hide Map Searches.
     */
    private fun setUpMapSearchesFragment() {
        companiesSearchFragment =
            supportFragmentManager.findFragmentByTag(getString(R.string.COMPANIES_SEARCH_TAG)) as MapSearchTermListFragment
        companiesSearchFragment.setOnSelected(::onSearchInMap)
        val mapSearchTransaction = supportFragmentManager.beginTransaction()
        mapSearchTransaction.hide(companiesSearchFragment).commit()
    }

    /**
     * Builds the search field and installs its focus, text and close listeners, then replays a
     * "search" launch extra.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the options menu from XML
        toolbar.inflateMenu(R.menu.search_map_menu)
        // Set the menu item click listener
        toolbar.setOnMenuItemClickListener { onOptionsItemSelected(it) }
        searchView = (menu.findItem(R.id.action_search_search).actionView as SearchView)
            .also {
                it.setIconifiedByDefault(true)
                // Lets the expanded field span the full screen width rather than its default
                // maximum.
                it.maxWidth = screenWidth()
            }

        setUpQueryFocus()
        setUpQueryListener()

        // A tap anywhere on the toolbar expands and focuses the search field.
        toolbar.setOnClickListener {
            searchView?.isIconified = false
            searchView?.focusSearch(View.FOCUS_LEFT)
        }

        intent.extras?.getString("search")?.let {
            // Passing true submits at once through onQueryTextSubmit, so the two-character minimum
            // and the mode checks still apply.
            searchView?.setQuery(it, true)
            hideSearchTerms()
            searchView?.isIconified = false
        }

        return true
    }

    private fun setUpQueryFocus() {
        // Gaining focus sets the keyboard action (Done in map mode, Search otherwise) and shows
        // the overlay for the current mode. Losing focus hides that overlay, blocks refocus for a
        // second and collapses the field if it is empty. Either change logs the phrase to
        // analytics when the query is non-empty.
        searchView?.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (viewModel.isMapMode()) {
                    searchView?.imeOptions = EditorInfo.IME_ACTION_DONE
                } else {
                    searchView?.imeOptions = EditorInfo.IME_ACTION_SEARCH
                }
                navigateToSearchesTerms()
            } else {
                hideSearchTerms()
                blockSearchFocusTemp()
                lifecycleScope.launch {
                    if (searchView?.query.isNullOrEmpty()) {
                        searchView?.isIconified = true
                    }
                }
            }
            if (searchView?.query != null && searchView?.query!!.isNotEmpty()) {
                analyticsLogger.logEvent(LumberjackEvents.searchByPhrase(searchView?.query.toString()))
            }
        }
        searchView?.setOnCloseListener {
            searchView?.clearFocus()
            handleOnClose()
            // Returning false keeps SearchView's default close behaviour after the focus is
            // cleared and the map values are refreshed.
            false
        }
    }

    /**
     * Acts only in map mode: clears the map term and reloads values around the last searched
     * location, or the default one when none is set. If both are null, nothing is fetched.
     */
    private fun handleOnClose() {
        if (viewModel.isMapMode()) {
            mapViewModel.clearSearchTerm()
            (mapViewModel.currentSearchLocationLive.value ?: mapViewModel.defaultLocation)?.let {
                mapViewModel.fetchValuesForLocation(
                    it.lat,
                    it.lon,
                    10,
                )
            }
        }
    }

    /**
     * Clears focus and keeps the field unfocusable for 1000 ms, so during that second it cannot
     * regain focus and reopen an overlay through the focus listener. The restoring coroutine is
     * cancelled with the activity.
     */
    private fun blockSearchFocusTemp() {
        searchView?.clearFocus()
        searchView?.isFocusable = false
        lifecycleScope.launch {
            delay(1000L)
            searchView?.isFocusable = true
        }
    }

    private fun setUpQueryListener() {
        searchView?.setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {
                // A query shorter than two characters, such as "a", shows a toast and is reported
                // as not handled. In map mode the query is also left unhandled and no search
                // starts; otherwise it is searched and marked handled.
                override fun onQueryTextSubmit(query: String): Boolean {
                    if (query.length < 2) {
                        alertInvalidSearch()
                        return false
                    }
                    return if (viewModel.isMapMode()) {
                        false
                    } else {
                        performSearch(query)
                        true
                    }
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    // matches needs the whole text to fit the allowed class of letters, digits,
                    // spaces and a few punctuation marks. Text with any other character is
                    // rewritten without it and not submitted; setQuery then fires this listener
                    // again with the cleaned text, which takes the else branch. Blank text also
                    // takes the else branch, so clearing the field restores the overlay's full
                    // list.
                    return if (newText.isNotBlank() && !newText.matches("([\\p{L} '&-\\-0-9]+)".toRegex())) {
                        searchView?.setQuery(newText.replace("([^\\p{L} '&-\\-0-9]+)".toRegex(), ""), false)
                        false
                    } else {
                        val isMap = viewModel.isMapMode()
                        if (isMap) {
                            // Map mode filters the company suggestions; other modes filter the
                            // previous search terms.
                            companiesSearchFragment.currentSearch(newText)
                            false
                        } else {
                            previousSearchFragment.currentSearch(newText)
                            true
                        }
                    }
                }
            },
        )
    }

    private fun alertInvalidSearch() {
        Toast.makeText(
            baseContext,
            getString(R.string.search_minimum_characters),
            Toast.LENGTH_LONG,
        ).apply {
            setGravity(Gravity.CENTER, 0, 0)
        }.show()
    }

    /**
     * Focus is blocked first, so the clearFocus below cannot be followed at once by a refocus;
     * navigating also hides the overlay. viewModel.search updates currentSearchLive, which the
     * results list and the previous-searches fragment both observe.
     */
    private fun performSearch(query: String) {
        blockSearchFocusTemp()
        navigateToSearchResult()
        hideKeyboard(this)
        searchView?.clearFocus()
        viewModel.search(query)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        if (isDestinationListenerAdded) return super.onPrepareOptionsMenu(menu)
        isDestinationListenerAdded = true
        // On every destination change, the overlay for the mode still in effect is hidden before
        // the mode is updated. The map and categories destinations set up the toolbar back arrow
        // (the map only in map-only mode) and set the mode. The results list sets LIST, and other
        // destinations change nothing more.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            hideSearchTerms()
            // React to host navigation
            when (destination.id) {
                R.id.mapSearchFragment -> {
                    if (isMapOnly) {
                        setUpBackNavigationInHost()
                    }
                    // Set the icon for Map search
                    try {
                        searchTypeMenuItem.icon = resources.getDrawable(R.drawable.ic_playlist, null)
                    } catch (e: Exception) {
                    }
                    viewModel.searchMode = SearchMode.MAP
                }

                R.id.searchCategoriesFragment -> {
                    setUpBackNavigationInHost()
                    viewModel.searchMode = SearchMode.OTHER
                }

                R.id.searchResultsListFragment -> {
                    viewModel.searchMode = SearchMode.LIST
                    return@addOnDestinationChangedListener
                }

                else -> return@addOnDestinationChangedListener
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    private fun handleBackPressed() {
        // Handle back presses on the Activity level
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // Every system back press goes through navigateUpFromDestination.
                override fun handleOnBackPressed() {
                    navigateUpFromDestination()
                }
            },
        )
    }

    /**
     * Tints and installs the toolbar back arrow. If the search field has focus, a tap only clears
     * it, which hides the overlay through the focus listener. Otherwise the results list navigates
     * up, the map finishes in map-only mode or else navigates up, and categories finish the
     * activity; other destinations ignore the tap.
     */
    private fun setUpBackNavigationInHost() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.navigationIcon?.setTint(
            ContextCompat.getColor(
                this,
                R.color.base_item_background_contrast,
            ),
        )
        toolbar.setNavigationOnClickListener {
            when (navController.currentDestination?.id) {
                R.id.searchResultsListFragment -> {
                    if (searchView?.hasFocus() == true) {
                        searchView?.clearFocus()
                    } else {
                        navigateUpFromDestination()
                    }
                }

                R.id.mapSearchFragment -> {
                    if (searchView?.hasFocus() == true) {
                        searchView?.clearFocus()
                    } else {
                        if (isMapOnly) {
                            finish()
                        } else {
                            navigateUpFromDestination()
                        }
                    }
                }

                R.id.searchCategoriesFragment -> {
                    if (searchView?.hasFocus() == true) {
                        searchView?.clearFocus()
                    } else {
                        finish()
                    }
                }
            }
        }
    }

    /**
     * In map-only mode navigateUp is never called and the activity finishes. Otherwise a
     * successful pop clears the search and filters and collapses an emptied field; when there is
     * nothing to pop, the activity finishes.
     */
    private fun navigateUpFromDestination() {
        if (!isMapOnly && navController.navigateUp()) {
            clearSearch()
            resetSearchView()
        } else {
            finish()
        }
    }

    private fun clearSearch() {
        viewModel.clearSearch()
        resultsViewModel.clearFilters()
    }

    private fun resetSearchView() {
        searchView?.setQuery("", false)
        searchView?.isIconified = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Toggles between the map and the list side. Leaving the map puts the last searched
            // term back into the field without submitting it; entering the map empties the field.
            // Both paths block refocus for a second.
            R.id.action_map_search -> {
                // Navigate to the alternate fragment
                if (isMapCurrent()) {
                    navigateFromMap()
                    blockSearchFocusTemp()
                    searchView?.setQuery(viewModel.currentSearchLive.value, false)
                } else {
                    navigateToMap()
                    searchView?.setQuery("", false)
                    blockSearchFocusTemp()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A non-null filtered result, even an empty list, leads to the results list; null leads to the
     * categories page.
     */
    private fun navigateFromMap() {
        if (resultsViewModel.searchResultsFilteredLive.value != null) {
            navigateToSearchList()
        } else {
            navigateToSearchCategories()
        }
    }

    private fun navigateToMap() {
        // Returns early when the map is already current, so no duplicate destination is pushed.
        // The mode is set here as well as in the destination listener.
        if (isMapCurrent()) return
        navController.navigateSafe(R.id.action_global_search_map)
        viewModel.searchMode = SearchMode.MAP
    }

    private fun navigateToSearchList() {
        if (isResultsCurrent()) return
        navController.navigateSafe(R.id.action_global_search_result_list)
        viewModel.searchMode = SearchMode.LIST
    }

    private fun navigateToSearchCategories() {
        if (isCategoriesCurrent()) return
        navController.navigateSafe(R.id.action_global_search_categories)
        viewModel.searchMode = SearchMode.OTHER
    }

    private fun navigateToSearchesTerms() {
        if (viewModel.isMapMode()) {
            navigateToCompaniesSearches()
        } else {
            navigateToPreviousSearches()
        }
    }

    /**
     * commit throws IllegalStateException once the activity state has been saved; the error is
     * logged and the overlay stays hidden.
     */
    private fun navigateToPreviousSearches() {
        try {
            val previousSearchTransaction = supportFragmentManager.beginTransaction()
            previousSearchTransaction.show(previousSearchFragment).commit()
        } catch (exception: IllegalStateException) {
            Log.e("SHOW PREVIOUS CLOSING", "Error for showing the previous searches fragment when the activity is about to be destroyed.")
        }
    }

    private fun navigateToCompaniesSearches() {
        try {
            val previousSearchTransaction = supportFragmentManager.beginTransaction()
            previousSearchTransaction.show(companiesSearchFragment).commit()
        } catch (exception: IllegalStateException) {
            Log.e("SHOW PREVIOUS CLOSING", "Error for showing the previous searches fragment when the activity is about to be destroyed.")
        }
    }

    /**
     * Only the overlay for the current mode is hidden; the other one keeps whatever state it has.
     */
    private fun hideSearchTerms() {
        if (viewModel.isMapMode()) {
            hideCompanySearches()
        } else {
            hidePreviousSearches()
        }
    }

    private fun hidePreviousSearches() {
        // Skips an empty transaction when the fragment is already hidden.
        if (previousSearchFragment.isHidden) return
        val previousSearchTransaction = supportFragmentManager.beginTransaction()
        previousSearchTransaction.hide(previousSearchFragment)
        previousSearchTransaction.commit()
    }

    private fun hideCompanySearches() {
        if (companiesSearchFragment.isHidden) return
        val previousSearchTransaction = supportFragmentManager.beginTransaction()
        previousSearchTransaction.hide(companiesSearchFragment)
        previousSearchTransaction.commit()
    }

    /**
     * Map mode goes to the map; list and any other mode go to the results list. The overlay is
     * hidden in every case.
     */
    private fun navigateToSearchResult() {
        if (viewModel.isMapMode()) {
            navigateToMap()
        } else {
            if (viewModel.isListMode()) {
                navigateToSearchList()
            } else {
                navigateToSearchList()
            }
        }
        hideSearchTerms()
    }

    private fun isMapCurrent(): Boolean {
        return navController.currentDestination?.id == R.id.mapSearchFragment
    }

    private fun isResultsCurrent(): Boolean {
        return navController.currentDestination?.id == R.id.searchResultsListFragment
    }

    private fun isCategoriesCurrent(): Boolean {
        return navController.currentDestination?.id == R.id.searchCategoriesFragment
    }

    /**
     * Checks the token on the IO dispatcher, resolving ITokenService from the global Koin scope
     * through a throwaway KoinComponent. A valid token reapplies the UI mode on the main thread;
     * an invalid one calls logOut from the IO coroutine.
     */
    override fun doOnResume() {
        CoroutineScope(Dispatchers.IO).launch {
            // Resolved from the global Koin scope
            val tokenService = object : KoinComponent {
                val value: ITokenService by inject()
            }.value
            if (tokenService.isTokenValid()) {
                runOnUiThread {
                    setUIMode(this@SearchActivity)
                }
            } else {
                logOut()
            }
        }
    }

    /**
     * Submits the chosen term (true), so it follows the same path as a typed search, including the
     * two-character minimum.
     */
    internal fun onPreviousSelected(
        previousSearch: SearchData,
    ) {
        searchView?.clearFocus()
        searchView?.setQuery(previousSearch.name, true)
    }

    /**
     * Fills the field without submitting; in map mode the resulting text change filters the
     * company suggestions.
     */
    internal fun onSearchInMap(
        search: SearchData,
    ) {
        searchView?.clearFocus()
        searchView?.setQuery(search.name, false)
    }

    /**
     * Events set for Search feature.
     */
    sealed class Events : GlobalEvent {
        /**
         * Requests navigation to the map search.
         */
        object MapSearch : Events()
    }
}
