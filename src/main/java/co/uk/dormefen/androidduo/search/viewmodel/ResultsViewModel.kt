/*
 * Runs offer searches by phrase, by category or by type, pages through the results, and filters
 * both the offers and the company list against the selected categories and types, publishing
 * everything through LiveData and data-binding observables. Each public search records its mode
 * through setSearch and enqueues a client call with a success handler. That handler posts the raw
 * offers, filters them, and then starts a company filter on the IO dispatcher, which also fetches
 * the hidden companies. The mode fields, currentPage and hasMoreResults are shared state, so
 * fetchMoreResults works only after a search has set a mode.
 */
package co.uk.dormefen.androidduo.search.viewmodel

import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.AnalyticsParameter
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.repository.ITypeReadAllRepo
import co.uk.dormefen.androidduo.services.CompanyListSearchService
import co.uk.dormefen.androidduo.services.SharedDataService
import co.uk.dormefen.androidduo.services.getService
import co.uk.dormefen.networkv4.client.CompanyListClient
import co.uk.dormefen.networkv4.client.SearchClient
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.category.CategoriesData
import co.uk.dormefen.networkv4.globaldatas.listitem.CompanyList
import co.uk.dormefen.networkv4.globaldatas.listitem.ListItemData
import co.uk.dormefen.networkv4.globaldatas.login.Type
import co.uk.dormefen.networkv4.globaldatas.offersearch.OfferSearch
import co.uk.dormefen.networkv4.globaldatas.offersearch.OfferSearchData
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.toObservable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Response

/**
 * Dependencies are injected lazily through Koin, so each client or service is resolved on its
 * first use.
 */
class ResultsViewModel : ViewModel(), KoinComponent {

    private val searchClient by inject<SearchClient>()
    private val companyListClient by inject<CompanyListClient>()
    private val sharedDataService by inject<SharedDataService>()
    private val companyListService by inject<CompanyListSearchService>()

    /**
     * This is the only source of the types that getTypes maps for the type searches and for the
     * available-types list.
     */
    internal val typeReadAllRepo by inject<ITypeReadAllRepo>()

    /**
     * setSearch keeps searchCategory, searchType and searchTerm so that at most one is non-null,
     * and fetchMoreResults picks the mode from whichever one that is.
     */
    private var searchCategory: CategoriesData? = null
    private var searchType: Type? = null
    private var searchTerm: String? = null
    /**
     * Holds the term used for later pages, where a two-character term gets a trailing space.
     */
    private var paginatedSearchTerm: String? = null
    /**
     * This is true only when the last page came back with exactly 20 items, which matches the page
     * size of every request.
     */
    private var hasMoreResults: Boolean = false
    private var currentPage: Int = 0

    val searchResultsFilteredLive = MutableLiveData<List<ListItemData>>()
    val searchResultsLive = MutableLiveData<List<OfferSearchData>>()
    val searchCompaniesFilteredResultLive = MutableLiveData<List<ListItemData>>()

    val categoriesLiveData: MutableLiveData<List<CategoriesData>> = MutableLiveData()

    val availableCategoriesDataLive = MutableLiveData<List<CategoriesData>>()
    val availableTypesDataLive = MutableLiveData<List<Type>>()

    /**
     * Counts the selected categories plus the selected types, not categories alone.
     */
    val selectedCategoriesInt = ObservableInt(0)
    var selectedCategories: List<CategoriesData> = emptyList()
        private set
    var selectedTypes: List<Type> = emptyList()
        private set
    val categoriesNumberVisibility = ObservableBoolean(false)

    fun setUp() {
        // resolveAvailableCategories reads categoriesLiveData.value, so it finds nothing until
        // this posted value has been delivered.
        categoriesLiveData.postValue(sharedDataService.categories.value)
    }

    fun search(value: String) {
        searchTerm = value
        viewModelScope.launch {
            searchWithTerm(searchTerm!!, ::onOfferSearchSuccess)
        }
    }

    private fun searchWithTerm(term: String, onSuccess: ((Response<OfferSearch>) -> Unit), page: Int = 1) {
        logEvent(AnalyticsEvent.SearchByPhrase, AnalyticsParameter.Phrase to term)
        // Clears any category or type mode and sets the page, so a later fetchMoreResults
        // continues this phrase search.
        setSearch(term, null, null, page)
        // Terms of three or more characters are sent as they are. For shorter ones, such as "ab",
        // the offer search for "ab " runs only if some non-hidden company name starts with "ab",
        // ignoring case. An empty term matches every name.
        if (term.length > 2) {
            performSearchWithTerm(term, page, onSuccess)
        } else {
            // Short terms only search offers when matching companies exist, with a trailing space appended
            filterCompanies { companies ->
                if (companies.isNotEmpty()) performSearchWithTerm("$term ", page, onSuccess)
            }
        }
    }

    private fun performSearchWithTerm(term: String, page: Int, onSuccess: ((Response<OfferSearch>) -> Unit)) {
        // The page size of 20 here is the value the success handlers compare against to set
        // hasMoreResults.
        searchClient.searchOffer(term, getService(), page, 20)
            .enqueue(MyCallBackImpl(
                onSuccess, ::onOfferSearchFailure
            )
            )
    }

    private fun onOfferSearchSuccess(response: Response<OfferSearch>) {
        val offerSearchData = response.body()?.value
        // A null body gives false here and an empty list is posted, so the screen shows no
        // results.
        hasMoreResults = offerSearchData?.size == 20
        // The filter gets the new list directly, so it does not depend on searchResultsLive having
        // been updated first.
        filterResultsAndCompanies(offerSearchData)
        searchResultsLive.postValue(offerSearchData ?: emptyList())
    }

    private fun onOfferSearchFailure(response: Response<OfferSearch>) {
        hasMoreResults = false
        // Page 1 or lower means the first page failed, so both lists are emptied. A failure on a
        // later page keeps what was already loaded.
        if (currentPage <= 1) {
            searchResultsLive.postValue(emptyList())
            searchResultsFilteredLive.postValue(emptyList())
        } else {
            // Re-posts the loaded list so the list screen ends its page-loading state.
            searchResultsFilteredLive.postValue(searchResultsFilteredLive.value)
        }
    }

    /**
     * Category mode: logs the category and then asks for one page of offers in that category id.
     */
    private fun searchByCategory(category: CategoriesData, onSuccess: (Response<OfferSearch>) -> Unit, page: Int = 1) {
        logEvent(AnalyticsEvent.SearchByCategory, AnalyticsParameter.CatID to category.id.asInt, AnalyticsParameter.CategoryName to category.name.asString)
        setSearch(null, category, null, page)
        searchClient.getOffers(category.id.asInt, getService(), pageSize = 20, pageNumber = page)
            .enqueue(MyCallBackImpl(
                onSuccess, ::onOfferSearchFailure
            )
            )
    }

    /**
     * Unlike the phrase search, the companies are then filtered by this single category and not by
     * the name and selection filter.
     */
    private fun onSearchByCategorySuccess(response: Response<OfferSearch>) {
        val offerSearchData = response.body()?.value
        hasMoreResults = offerSearchData?.size == 20
        filterResults(offerSearchData) { results ->
            searchResultsFilteredLive.postValue(results)
        }

        searchResultsLive.postValue(offerSearchData ?: emptyList())
        // searchCategory is null when a later search replaced this one before the reply came.
        searchCategory?.let { filterCompaniesByCategory(it) }

    }

    /**
     * Only categories from the shared list whose id appears in the array are kept, in the order of
     * the shared list and not of the array. All of them become the selection, but only the first
     * is searched. With an array of [5, 2] and a shared list ordered 2 then 5, category 2 is
     * searched.
     */
    fun searchByCategory(categories: IntArray) {
        val categoriesToSearch = arrayListOf<CategoriesData>()
        (sharedDataService.categories.value ?: emptyList()).toObservable().filter {
            categories.contains(it.id.asInt)
        }.subscribeBy(
			onComplete = {
				if (categoriesToSearch.isNotEmpty()) {
					searchByCategory(categoriesToSearch[0], ::onSearchByCategorySuccess)
				}
				selectedCategories = categoriesToSearch
				handleFiltersNumber()
			},
			onNext = {
				categoriesToSearch.add(it)
			}
		)
    }

    /**
     * Type mode: no category id is sent, and the type id filters the offers instead.
     */
    private fun searchByType(type: Type, onSuccess: (Response<OfferSearch>) -> Unit, page: Int = 1) {
        setSearch(null, null, type, page)
        searchClient.getOffers(null, getService(), pageSize = 20, pageNumber = page, typeId = type.id.asInt)
            .enqueue(MyCallBackImpl(
                onSuccess, ::onOfferSearchFailure
            )
            )
    }

    /**
     * runBlocking blocks the caller until the launched job, including the repository read in
     * getTypes, has finished, so the returned Job is already complete. As with categories, all
     * matching types are selected but only the first is searched.
     */
    @Throws(InterruptedException::class)
    fun searchByType(types: IntArray): Job {
        return runBlocking {
            launch {
                val typesToSearch = getTypes().filter { types.contains(it.id.asInt) }
                if (typesToSearch.isNotEmpty()) {
                    searchByType(typesToSearch[0], ::onSearchByTypeSuccess)
                }
                selectedTypes = typesToSearch
                handleFiltersNumber()
            }
        }
    }

    /**
     * The raw list is posted before filtering, and the companies are then filtered by this single
     * type.
     */
    private fun onSearchByTypeSuccess(it: Response<OfferSearch>) {
        val offerSearchData = it.body()?.value
        searchResultsLive.postValue(offerSearchData ?: emptyList())
        hasMoreResults = offerSearchData?.size == 20
        filterResults(offerSearchData) { results ->
            searchResultsFilteredLive.postValue(results)
        }

        // searchType is null when a later search replaced this one before the reply came.
        searchType?.let { filterCompaniesByType(it) }

    }

    /**
     * Loads every company off the main thread and hands it to the name and selection filter. The
     * callback runs only if the hidden-companies request succeeds.
     */
    private fun filterCompanies(onFilterComplete: (List<ListItemData>) -> Unit = {}) {
        viewModelScope.launch(Dispatchers.IO) {
            val all = companyListService.getAllCompanies() ?: emptyList()
            filterCompanyNames(all, onFilterComplete)
        }
    }

    /**
     * Filters by category, and filterCompaniesByType does the same by type. They post to the same
     * LiveData as the name filter, so whichever result is posted last is the one shown.
     */
    private fun filterCompaniesByCategory(category: CategoriesData) {
        viewModelScope.launch(Dispatchers.IO) {
            val all = companyListService.getAllCompanies() ?: emptyList()
            filterCompaniesByCategory(category, all)
        }
    }

    private fun filterCompaniesByType(type: Type) {
        viewModelScope.launch(Dispatchers.IO) {
            val all = companyListService.getAllCompanies() ?: emptyList()
            filterCompaniesByType(type, all)
        }
    }

    /**
     * The filter runs synchronously over the list and posts once, on completion, even when nothing
     * matched.
     */
    private fun filterCompaniesByType(type: Type, companies: List<ListItemData>) {
        val results = ArrayList<ListItemData>()
        companies.toObservable().filter { companyType ->
            companyType.types.contains(type.id.asInt)
        }.subscribeBy(
			onError = { Log.e("ERROR_FILTERING_COMPANY", it.message ?: "") },
			onComplete = { searchCompaniesFilteredResultLive.postValue(results) },
			onNext = { results.add(it) }
		)
    }

    private fun filterCompaniesByCategory(category: CategoriesData, companies: List<ListItemData>) {
        val results = ArrayList<ListItemData>()
        companies.toObservable().filter { companyCategory ->
            companyCategory.categories.contains(category.id.asInt)
        }.subscribeBy(
			onError = { Log.e("ERROR_FILTERING_COMPANY", it.message ?: "") },
			onComplete = { searchCompaniesFilteredResultLive.postValue(results) },
			onNext = { results.add(it) }
		)
    }

    private fun filterCompanyNames(companies: List<ListItemData>, onFilterComplete: (List<ListItemData>) -> Unit) {
        // With no term and no selection, an empty list is posted and onFilterComplete is never
        // called, so no short-term offer search follows.
        if (searchTerm == null && selectedCategories.isEmpty() && selectedTypes.isEmpty()) {
            searchCompaniesFilteredResultLive.postValue(emptyList())
            Log.e("NO SEARCHES", "NONONO")
        } else {
            // The hidden companies are fetched again on every filter. If the call fails, nothing
            // is posted and the callback is skipped.
            companyListClient.getHiddenCompanies().enqueue(MyCallBackImpl(
                { onHiddenCompaniesSuccess(companies, it.body() ?: CompanyList.defaultValue, onFilterComplete) },
                ::onHiddenCompaniesFailure
            )
            )
        }
    }

    private fun onHiddenCompaniesFailure(response: Response<CompanyList>) { }

    /**
     * A company is kept only if all four checks pass. Its id must not be a hidden cid, it must
     * match any selected category or the selection must be empty, the same holds for types, and
     * its name must start with the term ignoring case. For example, term "co" with no selection
     * keeps "Coffee Co" unless that company is hidden.
     */
    private fun onHiddenCompaniesSuccess(companies: List<ListItemData>, hiddenCompanies: CompanyList, onFilterComplete: (List<ListItemData>) -> Unit) {
        val results = ArrayList<ListItemData>()

        val cids = hiddenCompanies.value.map { it.cid.asString }
        companies.toObservable().filter { !cids.contains(it.id) }
                .filter { company ->
                selectedCategories.isEmpty() || selectedCategories.any {
                    company.categories.contains(it.id.asInt)
                }
                }
                .filter { company ->
                selectedTypes.isEmpty() || selectedTypes.any {
                    company.types.contains(it.id.asInt)
                }
                }
                .filter { company -> searchTerm?.let { company.name.startsWith(searchTerm!!, true) } ?: true }
                .subscribeBy(
			onError = { Log.e("ERROR_FILTERING_COMPANY", it.message ?: "") },
			onComplete = {
				searchCompaniesFilteredResultLive.postValue(results)
				onFilterComplete(results)
			},
			onNext = { results.add(it) }
		)
    }

    /**
     * Toggles the type in the selection using Type equality, then refilters the current offers and
     * the companies.
     */
    fun handleTypeTouch(type: Type) {
        val previous = selectedTypes.toMutableList()
        if (previous.contains(type)) {
            previous.remove(type)
        } else {
            previous.add(type)
        }

        selectedTypes = previous
        handleFiltersNumber()
        filterResultsAndCompanies()
    }

    /**
     * With reset set, the selection is replaced by this one category. Otherwise the category is
     * toggled like a type.
     */
    fun handleCategoryTouch(category: CategoriesData, reset: Boolean = false) {
        if (reset) {
            selectedCategories = listOf(category)
        } else {
            val previous = selectedCategories.toMutableList()

            if (previous.contains(category)) {
                previous.remove(category)
            } else {
                previous.add(category)
            }

            selectedCategories = previous
        }
        handleFiltersNumber()
        filterResultsAndCompanies()
    }

    /**
     * For example, two categories and one type give 3, which makes the counter visible. Zero hides
     * it.
     */
    private fun handleFiltersNumber() {
        selectedCategoriesInt.set(selectedCategories.size + selectedTypes.size)
        categoriesNumberVisibility.set(selectedCategoriesInt.get() > 0)
    }

    /**
     * With no list given, the offers already in searchResultsLive are refiltered. The companies
     * are refiltered only after the offer filter completes.
     */
    private fun filterResultsAndCompanies(searchResultsList: List<OfferSearchData>? = null) {
        filterResults(searchResultsList) {
            onResultsFilterComplete(it)

            filterCompanies()
        }
    }

    /**
     * An offer with a null category or type id passes that check, and an empty selection lets
     * every offer through. Each offer is then turned into a ListItemData by
     * ResultsViewModelFilterResults1_3.
     */
    private fun filterResults(searchResultsList: List<OfferSearchData>?, onFilterComplete: (List<ListItemData>) -> Unit) {
        val results = searchResultsList ?: searchResultsLive.value
        val filteredResults = ArrayList<ListItemData>()
        // When there are no offers at all, the elvis branch posts an empty filtered list and
        // onFilterComplete is not called.
        results?.toObservable()?.filter { result ->
            if (result.catId != null && selectedCategories.isNotEmpty()) {
                selectedCategories.any {
                    it.id.asInt == result.catId?.asInt
                }
            } else {
                true
            }
        }?.filter { result ->
                if (result.typeId != null && selectedTypes.isNotEmpty()) {
                    selectedTypes.any {
                        it.id.asInt == result.typeId?.asInt
                    }
                } else {
                    true
                }
        }?.map { offerSearchData -> ResultsViewModelFilterResults1_3(offerSearchData) }
            ?.subscribeBy(
                onComplete = { onFilterComplete(filteredResults) },
                onNext = { filteredResults.add(it) }
                )
            ?: searchResultsFilteredLive.postValue(emptyList())
    }

    private fun onResultsFilterComplete(list: List<ListItemData>) {
        searchResultsFilteredLive.postValue(list)
    }

    /**
     * Resets the available lists and the selection counter but does not refilter any results
     * already posted.
     */
    fun clearFilters() {
        availableCategoriesDataLive.postValue(ArrayList())
        availableTypesDataLive.postValue(ArrayList())

        this.selectedCategories = emptyList()
        this.selectedTypes = emptyList()
        handleFiltersNumber()
    }

    /**
     * Adds the matching categories to the ones already available. The HashSet drops duplicates by
     * equality and does not keep their order.
     */
    fun resolveAvailableCategories(categories: List<Int>) {
        val desiredCategories = availableCategoriesDataLive.value?.toHashSet() ?: hashSetOf()
        val all = categoriesLiveData.value ?: emptyList()

        desiredCategories.addAll(all.filter { categories.contains(it.id.asInt) })

        availableCategoriesDataLive.postValue(desiredCategories.toMutableList())
    }

    /**
     * Accumulates types like resolveAvailableCategories, but blocks the caller through runBlocking
     * until getTypes returns.
     */
    fun revolveAvailableTypes(types: List<Int>): Job {
        return runBlocking {
            launch {
                val desiredTypes = availableTypesDataLive.value?.toHashSet() ?: hashSetOf()
                desiredTypes.addAll(getTypes().filter { types.contains(it.id.asInt) })
                availableTypesDataLive.postValue(desiredTypes.toMutableList())
            }
        }
    }

    fun hasMoreResults(): Boolean {
        return hasMoreResults
    }

    /**
     * The page is incremented before the same mode runs again, and setSearch then stores it. If no
     * mode is set, only the counter changes. A term "ab" continues as "ab ", which is three
     * characters long, so it skips the company check and becomes the stored searchTerm.
     */
    fun fetchMoreResults() {
        currentPage += 1
        when {
            searchTerm != null -> searchWithTerm(paginatedSearchTerm.toString(), ::onSearchPaginationSuccess, currentPage)
            searchCategory != null -> searchByCategory(searchCategory!!, ::onSearchPaginationSuccess, currentPage)
            searchType != null -> searchByType(searchType!!, ::onSearchPaginationSuccess, currentPage)
        }
    }

    private fun onSearchPaginationSuccess(response: Response<OfferSearch>) {
        // Runs on the main thread and appends rather than replaces. Only the new page is
        // filtered, then added to the existing filtered list.
        viewModelScope.launch(Dispatchers.Main) {
            // A null body leaves both lists and hasMoreResults unchanged.
            response.body()?.value?.let { offerSearchData ->
                hasMoreResults = offerSearchData.size == 20
                val oldResults = searchResultsLive.value?.toMutableList() ?: arrayListOf()
                oldResults.addAll(offerSearchData)
                searchResultsLive.value = oldResults
                // filterResults completes synchronously here, so the filtered list is updated
                // inside this main-thread coroutine, where setting value directly is allowed.
                filterResults(offerSearchData) {
                    val filteredOld = searchResultsFilteredLive.value?.toMutableList()
                        ?: arrayListOf()
                    filteredOld.addAll(it)
                    searchResultsFilteredLive.value = filteredOld
                }
            }
        }
    }

    private fun setSearch(term: String?, category: CategoriesData?, type: Type?, page: Int) {
        searchTerm = term
        // For example, "ab" becomes "ab ", "abc" stays "abc", and null stays null.
        paginatedSearchTerm = if (term?.length == 2) "$term " else term
        searchCategory = category
        searchType = type
        currentPage = page
    }

    /**
     * Starts the type read in viewModelScope on the given dispatcher, which defaults to IO, and
     * returns at once. The caller awaits the Deferred.
     */
    suspend fun getLozengesAsync(dispatcher: CoroutineDispatcher = Dispatchers.IO): Deferred<List<Type>> {
        return viewModelScope.async(dispatcher) {
            getTypes()
        }
    }

    /**
     * Maps each repository entry to a Type through toType.
     */
    private suspend fun getTypes() = typeReadAllRepo.getAll()
            .map { it.toType() }

}
