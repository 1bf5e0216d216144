/*
 * Shows results for the current search: a card of matching companies, a sectioned list of offers
 * that loads more on scroll, and a right-side sheet that filters by category and type. A "cat" or
 * "type" int-array argument starts a category or type search. After that, every term in the
 * activity's SearchViewModel.currentSearchLive is passed to the shared ResultsViewModel. Raw
 * results feed the lists of available filters, while the filtered LiveData drive what is shown.
 * Setup is staged: the lozenge types load first, the company and offer lists attach 500 ms later,
 * and the filter lists about 500 ms after that. Tapping a row resolves an intent off the main
 * thread and opens the company page.
 */
package co.uk.dormefen.androidduo.search

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.AnalyticsParameter
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.databinding.FragmentSearchResultsListBinding
import co.uk.dormefen.androidduo.main.listitems.adapter.ListItemWithImageAdapter
import co.uk.dormefen.androidduo.search.adapter.CompanySearchAdapter
import co.uk.dormefen.androidduo.search.adapter.SearchCategoriesAdapterFilter
import co.uk.dormefen.androidduo.search.adapter.SearchTypesAdapter
import co.uk.dormefen.androidduo.search.services.handleNavigationToCompanyById
import co.uk.dormefen.androidduo.search.viewmodel.ResultsViewModel
import co.uk.dormefen.androidduo.search.viewmodel.SearchViewModel
import co.uk.dormefen.androidduo.services.amplitude.experiment.IAmplitudeExpVariantService
import co.uk.dormefen.androidduo.uiutils.BaseRecyclerViewItemTouchListener
import co.uk.dormefen.androidduo.uiutils.CardViewRecyclerViewItemTouchListener
import co.uk.dormefen.androidduo.uiutils.GridLayoutSpacingDecorationRV
import co.uk.dormefen.androidduo.uiutils.VerticalSpacingDecorationRV
import co.uk.dormefen.networkv4.globaldatas.category.CategoriesData
import co.uk.dormefen.networkv4.globaldatas.listitem.ListItemData
import co.uk.dormefen.networkv4.globaldatas.login.Type

import com.dormefen.kmmlumberjack.IAnalyticsLogger
import com.dormefen.kmmlumberjack.LumberjackEvents

import dev.androidbroadcast.vbpd.viewBinding

import eu.okatrych.rightsheet.RightSheetBehavior

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

import unnamed.DividerLineItemDecoration

const val SEARCH_TERM_BUNDLE_PARAM = "search"
const val CATEGORIES_BUNDLE_PARAM = "cat"
const val TYPES_BUNDLE_PARAM = "type"
const val COMPANIES_LOAD_AMOUNT = 10
const val LOAD_AMOUNT = 20


class SearchResultsListFragment : Fragment(R.layout.fragment_search_results_list) {
    private val viewBinding by viewBinding(FragmentSearchResultsListBinding::bind)

    private val searchViewModel: SearchViewModel by activityViewModel()
    private val resultsViewModel: ResultsViewModel by activityViewModel()

    /**
     * Rebuilt with each company update, because it captures the list it indexes into.
     */
    private lateinit var companyToCompanyOnItemTouchListener: CardViewRecyclerViewItemTouchListener

    private lateinit var offerToCompanyOnItemTouchListener: CardViewRecyclerViewItemTouchListener

    private lateinit var typesFilterAdapter: SearchTypesAdapter
    private lateinit var categoriesFilterAdapter: SearchCategoriesAdapterFilter
    /**
     * Starts empty; the companies observer fills it with a prefix of the filtered companies.
     */
    private val companyListSearchAdapter = CompanySearchAdapter(emptyList())
    private val searchResultsAdapter = ListItemWithImageAdapter(ArrayList())

    private val experimentService: IAmplitudeExpVariantService by inject()

    /**
     * Null until the first categories emission builds the filter sheet, so earlier collapse
     * requests do nothing.
     */
    private var filtersSheet: RightSheetBehavior<View>? = null

    private val analyticsLogger: IAnalyticsLogger by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both arguments are read independently, so a bundle with both starts a category search
        // and then a type search.
        arguments?.getIntArray("cat")?.let { resultsViewModel.searchByCategory(it) }
        arguments?.getIntArray("type")?.let { resultsViewModel.searchByType(it) }

        // The binding shows the count of chosen filters as it changes.
        viewBinding.resultsViewModel = resultsViewModel
        // Seeds the count and its visibility from the observable fields' current values before any
        // change arrives.
        viewBinding.categoriesNumberTextView.text = resultsViewModel.selectedCategoriesInt.get().toString()
        viewBinding.categoriesNumberTextView.visibility = if (resultsViewModel.categoriesNumberVisibility.get()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Waits for the lozenge types to load, because the types adapter is built from that list
        // and must exist before the delayed setup below attaches it.
        viewLifecycleOwner.lifecycleScope.launch {
            val lozengesData = resultsViewModel.getLozengesAsync()

            // Starts empty; availableCategoriesDataLive fills it once setUpSearchFilters runs.
            categoriesFilterAdapter = SearchCategoriesAdapterFilter(
                ArrayList(),
                ::onCategorySelected,
                ArrayList()
            )

            typesFilterAdapter = SearchTypesAdapter(lozengesData.await().toMutableList(), ::onTypeTouch)

            // Hides every section until data arrives; each observer reveals its own section.
            preparePresentView()
            setUpSearch()

            // Staged setup: company and offer results attach 500 ms after the lozenge types load,
            // and the types list and filter observers about 500 ms after that. Each step returns
            // early if the view has been destroyed in the meantime.
            Handler().postDelayed({
                Handler().postDelayed({
                    setUpSearchTypesRV()
                    setUpSearchFilters()
                }, 500)
                setUpCompanySearchResults()

                setUpSearchResults()
            }, 500)
        }
    }

    /**
     * A null term is not searched, but every emission, null included, collapses the filter sheet.
     */
    private fun setUpSearch() {
        searchViewModel.currentSearchLive.observe(viewLifecycleOwner) {
            if (it != null) {
                resultsViewModel.search(it)
            }
            filtersSheet?.state = RightSheetBehavior.STATE_COLLAPSED
        }
    }

    private fun preparePresentView() {
        viewBinding.companiesLabel.visibility = View.GONE
        viewBinding.companiesResultsContainerCard.visibility = View.GONE
        viewBinding.resultsLabel.visibility = View.GONE
        viewBinding.resultsRv.visibility = View.GONE
    }

    private fun setUpSearchTypesRV() {
        // Returns when the delayed call lands after the view has been destroyed.
        if (view == null) return
        val searchTypesRV = view?.findViewById<RecyclerView>(R.id.search_types_rv)
        searchTypesRV?.adapter = typesFilterAdapter
        searchTypesRV?.addItemDecoration(VerticalSpacingDecorationRV(requireContext(), R.dimen.small_base_margin))
    }

    /**
     * Builds the filter choices from raw results. Category and type ids are collected per result
     * (entries without an id are skipped, duplicates are kept) and passed on to resolve what is
     * available. The available lists then refresh both adapters together with the current
     * selections, and every categories emission rebuilds the filter sheet.
     */
    private fun setUpSearchFilters() {
        if (view == null) return

        resultsViewModel.searchResultsLive.observe(viewLifecycleOwner) { result ->
            val numericCategories = ArrayList<Int>()
            result!!.map { searchData -> searchData.catId?.let { numericCategories.add(it.asInt) } }

            val numericTypes = ArrayList<Int>()
            result.map { searchData -> searchData.typeId?.let { numericTypes.add(it.asInt) } }

            resultsViewModel.resolveAvailableCategories(numericCategories)
            resultsViewModel.revolveAvailableTypes(numericTypes)
        }

        resultsViewModel.availableTypesDataLive.observe(viewLifecycleOwner) {
            typesFilterAdapter.updateAll(it!!, resultsViewModel.selectedTypes)
        }

        resultsViewModel.availableCategoriesDataLive.observe(viewLifecycleOwner) {
            categoriesFilterAdapter.updateAll(it!!, resultsViewModel.selectedCategories)
        }

        resultsViewModel.categoriesLiveData.observe(viewLifecycleOwner) {
            setUpCategoriesFilterView()
        }
    }

    /**
     * If the binding has no companies list, nothing is attached and the fragment navigates up once
     * resumed; if launching that throws IllegalStateException, the activity finishes.
     */
    private fun setUpCompanySearchResults() {
        if (view == null) return
        if (viewBinding.companiesResultsRv == null) {
            try {
                lifecycleScope.launchWhenResumed {
                    findNavController().navigateUp()
                }
            } catch (e: IllegalStateException) {
                activity?.finish()
            }
            return
        }

        viewBinding.companiesResultsRv.adapter = companyListSearchAdapter
        viewBinding.companiesResultsRv.addItemDecoration(
            DividerLineItemDecoration(requireContext())
        )
        companyToCompanyOnItemTouchListener = createCompanyOnItemTouch(viewBinding.companiesResultsRv, listOf())
        viewBinding.companiesResultsRv.addOnItemTouchListener(
            companyToCompanyOnItemTouchListener
        )

        // A null list hides the companies section. Otherwise at most 3 companies show, and when
        // there are more, the show-more label counts the next batch, capped at 10. For 15
        // companies, 3 show and the label reads 10; an empty list shows the no-companies label.
        resultsViewModel.searchCompaniesFilteredResultLive.observe(viewLifecycleOwner) { companyListSearch ->
            if (companyListSearch == null) {
                viewBinding.companiesResultsContainer.visibility = View.GONE
                return@observe
            }
            viewBinding.companiesResultsContainer.visibility = View.VISIBLE

            viewBinding.companiesLabel.visibility = View.VISIBLE

            val limit = 3

            if (companyListSearch.size > limit) {
                companyListSearchAdapter.updateAll(companyListSearch.subList(0, limit))
                viewBinding.showMoreCompanies.visibility = View.VISIBLE
                setRemainingText(minOf(companyListSearch.size - limit, 10))
            } else {
                companyListSearchAdapter.updateAll(companyListSearch)
                viewBinding.showMoreCompanies.visibility = View.GONE
            }

            if (companyListSearch.isEmpty()) {
                viewBinding.noCompaniesFoundLabel.visibility = View.VISIBLE
                companiesResultCardShow()
                return@observe
            } else {
                viewBinding.noCompaniesFoundLabel.visibility = View.GONE
            }
            companiesResultCardShow()

            // The new listener indexes the full list; the adapter always shows a prefix of it, so
            // tapped positions match.
            viewBinding.companiesResultsRv.removeOnItemTouchListener(companyToCompanyOnItemTouchListener)
            companyToCompanyOnItemTouchListener =
                createCompanyOnItemTouch(viewBinding.companiesResultsRv, companyListSearch)
            viewBinding.companiesResultsRv.addOnItemTouchListener(
                companyToCompanyOnItemTouchListener
            )

            // Each click reveals up to 10 more. With 15 companies and 3 shown, remaining is 12, so
            // 13 show and the label reads 2; the next click finds 2 remaining, shows all 15 and
            // hides the button. With 30, clicks show 13 (label 10), then 23 (label 7), then all
            // 30.
            viewBinding.showMoreCompanies.setOnClickListener {
                var companies = resultsViewModel.searchCompaniesFilteredResultLive.value as List<ListItemData>
                val alreadyDisplayed = companyListSearchAdapter.itemCount

                val remaining = companies.size - alreadyDisplayed
                // Reveal up to 10 more companies per click; show everything once 10 or fewer remain
                if (remaining > 10) {
                    val remainingAfter = remaining - 10
                    val postRemaining = if (remainingAfter > 10) {
                        10
                    } else {
                        remainingAfter
                    }
                    companies = companies.subList(0, alreadyDisplayed + 10)
                    this.setRemainingText(postRemaining)
                } else {
                    it.visibility = View.GONE
                }
                companyListSearchAdapter.updateAll(companies)
            }

            // Each update scrolls the right sheet back to its top.
            viewBinding.scrollRightSheet.fullScroll(View.FOCUS_UP)
        }
    }

    private fun setRemainingText(postRemaining: Int) {
        // The count is passed as text into the resource's format placeholder.
        viewBinding.showMoreCompanies.text = String.format(
            resources.getString(R.string.show_more_numberd),
            postRemaining.toString()
        )
    }

    private fun companiesResultCardShow() {
        // Animates only on the first reveal, when the card goes from GONE to VISIBLE.
        if (viewBinding.companiesResultsContainerCard.visibility == View.GONE) {
            viewBinding.companiesResultsContainerCard.visibility = View.VISIBLE
            viewBinding.companiesResultsContainerCard.animation =
                AnimationUtils.loadAnimation(requireContext(), R.anim.enter_grow_from_center)
            viewBinding.companiesResultsContainerCard.animate()
        }
    }

    /**
     * True while a further page is requested; it blocks repeated fetchMoreResults calls until the
     * next filtered emission clears it.
     */
    private var loadingResults = false
    private fun setUpSearchResults() {
        if (view == null) return
        // Without the results list in the binding, the activity finishes.
        if (viewBinding.resultsRv == null) {
            activity?.finish()
            return
        }

        viewBinding.resultsRv.adapter = searchResultsAdapter

        offerToCompanyOnItemTouchListener = createCompanyOnItemTouch(viewBinding.resultsRv, listOf())
        viewBinding.resultsRv.addOnItemTouchListener(offerToCompanyOnItemTouchListener)

        // Fetches the next page once the scroll passes the content height minus one and a half
        // viewport heights. With 5000 px of content and a 1000 px viewport, that means scrollY of
        // 3500 or more, and only while no page is loading and more results exist.
        viewBinding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
                if (scrollY >= v.children.first().measuredHeight - (v.measuredHeight * 1.5) &&
                    !loadingResults &&
                    resultsViewModel.hasMoreResults()
                ) {
                    resultsViewModel.fetchMoreResults()
                    setLoadingResults()
                }
            }
        )

        // A null list hides the offers and ends loading. Otherwise the term and count are logged,
        // the list is updated per section and the progress view is hidden; an empty list shows the
        // no-offers label. A non-empty list gets a fresh touch listener over itself and animates
        // in on its first reveal.
        resultsViewModel.searchResultsFilteredLive.observe(
            viewLifecycleOwner
        ) { searchResults ->
            if (searchResults == null) {
                viewBinding.resultsRv.visibility = View.GONE
                setResultsLoaded()
                return@observe
            }
            analyticsLogger.logEvent(
                LumberjackEvents.searchResultsList(
                    (searchViewModel.currentSearchLive.value ?: ""),
                    searchResults.size.toString()
                )
            )
            viewBinding.resultsLabel.visibility = View.VISIBLE
            view?.requestFocus()
            searchResultsAdapter.updatePerSection(searchResults)
            viewBinding.resultProgress.root.visibility = View.GONE

            if (searchResults.isEmpty()) {
                viewBinding.noOffersFoundLabel.visibility = View.VISIBLE
                setResultsLoaded()
                return@observe
            }
            viewBinding.resultsRv.removeOnItemTouchListener(offerToCompanyOnItemTouchListener)
            offerToCompanyOnItemTouchListener =
                createCompanyOnItemTouch(viewBinding.resultsRv, searchResults)
            viewBinding.resultsRv.addOnItemTouchListener(
                offerToCompanyOnItemTouchListener
            )

            viewBinding.noOffersFoundLabel.visibility = View.GONE

            if (viewBinding.resultsRv.visibility == View.GONE) {
                viewBinding.resultsRv.visibility = View.VISIBLE
                viewBinding.resultsRv.animation =
                    AnimationUtils.loadAnimation(requireContext(), R.anim.enter_grow_from_center)
                viewBinding.resultsRv.animate()
            }
            setResultsLoaded()
        }
    }

    private fun setResultsLoaded() {
        loadingResults = false
        viewBinding.paginationProgress.visibility = View.GONE
    }

    private fun setLoadingResults() {
        loadingResults = true
        viewBinding.paginationProgress.visibility = View.VISIBLE
    }

    /**
     * The listener uses the tapped position to index the list captured here, logs that item with a
     * one-based position and opens its company; long presses do nothing.
     */
    private fun createCompanyOnItemTouch(
        rv: RecyclerView,
        companyListSearch: List<ListItemData>
    ): CardViewRecyclerViewItemTouchListener {
        return CardViewRecyclerViewItemTouchListener(
            rv,
            object : BaseRecyclerViewItemTouchListener.ClickListener {
                override fun onClick(view: View, position: Int) {
                    val data = companyListSearch[position]
                    logEvent(
                        AnalyticsEvent.TypeList,
                        AnalyticsParameter.CID to data.id,
                        AnalyticsParameter.CompanyName to data.name,
                        AnalyticsParameter.Position to (position + 1)
                    )
                    toCompanyPage(companyListSearch[position].id)
                }

                override fun onLongClick(view: View, position: Int) {
                }
            }
        )
    }

    /**
     * Resolves the company intent on the IO dispatcher and starts it on the main thread only if
     * one was found and the fragment is still added.
     */
    fun toCompanyPage(cid: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val handledIntent = handleNavigationToCompanyById(cid)

            withContext(Dispatchers.Main) {
                if (handledIntent != null && isAdded) {
                    startActivity(handledIntent)
                }
            }
        }
    }

    fun onTypeTouch(type: Type) {
        resultsViewModel.handleTypeTouch(type)
    }

    /**
     * Runs on each categories emission, so the sheet and the two-column grid adapter are
     * reattached each time; the item spacing is added only while the list has no decoration yet.
     */
    private fun setUpCategoriesFilterView() {
        setUpFilterRightSheet()

        (view?.findViewById<View>(R.id.categories_filter_rv) as RecyclerView).apply {
            adapter = categoriesFilterAdapter

            layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)

            if (itemDecorationCount == 0) addItemDecoration(
                GridLayoutSpacingDecorationRV(
                    requireContext(),
                    R.dimen.small_base_margin,
                    2
                )
            )
        }
    }

    fun onCategorySelected(it: CategoriesData) {
        resultsViewModel.handleCategoryTouch(it)
    }

    /**
     * RightSheetBehavior.from returns the behaviour attached to the sheet view, so the identity
     * check adds the slide callback once per behaviour instead of on every rebuild. A slide offset
     * of exactly 0 shows the filter icon; any other offset shows the close icon.
     */
    private fun setUpFilterRightSheet() {
        val filterCloseRight = view?.findViewById<View>(R.id.filter_sheet) as View
        val previousSheet = filtersSheet
        filtersSheet = RightSheetBehavior.from(filterCloseRight)
        if (filtersSheet !== previousSheet) filtersSheet?.apply {
            addRightSheetCallback(
                object : RightSheetBehavior.RightSheetCallback {
                    override fun onStateChanged(rightSheet: View, newState: Int) {
                    }
                    override fun onSlide(rightSheet: View, slideOffset: Float) {
                        if (slideOffset == 0f) {
                            onRightSheetCollapsed()
                        } else {
                            onRightSheetExpanded()
                        }
                    }
                }
            )
        }

        // The toggle button expands the sheet unless it is already expanded.
        view?.findViewById<View>(R.id.filters_open_close)?.setOnClickListener {
            if (filtersSheet?.state == RightSheetBehavior.STATE_EXPANDED) {
                collapseRightSheet()
            } else {
                expandRightSheet()
            }
        }

        // A tap on the sheet collapses it only when it is expanded; losing focus always collapses
        // it.
        filterCloseRight.setOnClickListener {
            if (filtersSheet?.state == RightSheetBehavior.STATE_EXPANDED) {
                collapseRightSheet()
            }
        }
        filterCloseRight.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) collapseRightSheet()
        }
    }

    private fun onRightSheetExpanded() {
        val filterCont = view?.findViewById<ImageView>(R.id.filters_open_close)
        filterCont?.setImageResource(R.drawable.ic_close)
    }

    private fun onRightSheetCollapsed() {
        val filterCont = view?.findViewById<ImageView>(R.id.filters_open_close)
        filterCont?.setImageResource(R.drawable.ic_filter)
    }

    private fun expandRightSheet() {
        filtersSheet?.apply {
            state = RightSheetBehavior.STATE_EXPANDED
        }
    }

    private fun collapseRightSheet() {
        filtersSheet?.apply {
            state = RightSheetBehavior.STATE_COLLAPSED
        }
    }
}
