/*
 * Keeps a user's earlier search terms as two LiveData lists: the full stored list and a filtered
 * view of it. Each public method reads or writes the repository's stored entity and then posts the
 * resulting PreviousSearch list to both fields, except filtering, which only updates the filtered
 * one. storeNewSearch reads previousSearchesLive.value, so fetchPreviousSearches must have
 * delivered a list first. Because values are posted, a read of .value right after a call may still
 * return the earlier list.
 */
package co.uk.dormefen.androidduo.search.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.entities.PreviousSearchesEntity
import co.uk.dormefen.androidduo.repository.PreviousSearchesRepository
import co.uk.dormefen.androidduo.search.data.PreviousSearch
import co.uk.dormefen.androidduo.search.data.SearchData
import co.uk.dormefen.androidduo.search.services.SearchPredicateService
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.toObservable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PreviousSearchTermListViewModel : ViewModel(), KoinComponent {

    private val previousSearchesRepository: PreviousSearchesRepository by inject()
    private val searchPredicateService: SearchPredicateService by inject()

    /**
     * Full list in stored order; storeNewSearch puts the newest term first.
     */
    val previousSearchesLive = MutableLiveData<List<SearchData>>()
    /**
     * List shown after filtering; it is reset to the full list on fetch and store.
     */
    val previousSearchesFilteredLive = MutableLiveData<List<SearchData>>()

    fun fetchPreviousSearches() {
        previousSearchesRepository.get { previousSearchesEntity ->
            val previousSearches = previousSearchesEntity.searches.map { PreviousSearch(it) }
            previousSearchesLive.postValue(previousSearches)
            previousSearchesFilteredLive.postValue(previousSearches)
        }
    }

    fun storeNewSearch(search: String) {
        // The !! throws if no list has been posted yet.
        val previousSearches = previousSearchesLive.value!!.toMutableList()

        // Only terms of three or more characters that exactly match no stored name are kept; "ab"
        // or a repeat of "coffee" changes nothing.
        if (search.length > 2 && previousSearches.filter { previousSearch -> previousSearch.name == search }.isEmpty()) {
            val newList: MutableList<String> = mutableListOf<String>(search)
            // The new term goes first, followed by at most 14 of the earlier ones
            if (previousSearches.isNotEmpty()) {
                // With 20 earlier terms, only the first 14 are copied, so the saved list holds 15
                // and the oldest 6 are dropped.
                newList.addAll(previousSearches.subList(0, if (previousSearches.size <= 14) previousSearches.size else 14).map { previousSearchData -> previousSearchData.name })
            }
            val previousSearchesEntity = PreviousSearchesEntity(newList)
            previousSearchesRepository.insert(previousSearchesEntity)

            val mappedNewList = newList.map { searchTerm -> PreviousSearch(searchTerm) }
            previousSearchesLive.postValue(mappedNewList)
            previousSearchesFilteredLive.postValue(mappedNewList)
        }
    }

    fun filterPreviousSearch(filter: String) {
        val previousSearchData = previousSearchesLive.value ?: listOf()
        val newList = mutableListOf<PreviousSearch>()

        // An Observable built from a list with no scheduler emits on the calling thread, so
        // onComplete posts all matches once, possibly an empty list.
        previousSearchData.toObservable()
                .filter { item -> searchPredicateService.searchName(item.name, filter) }
                .subscribeBy(
                        onError = { error -> Log.e("ERROR_FILTERING_SEARCH", error.message ?: "") },
                        onNext = { searchPermittedOrganisation ->
                            newList.add(PreviousSearch(searchPermittedOrganisation.name))
                        },
                        onComplete = {
                            previousSearchesFilteredLive.postValue(newList.toList())
                        }
                )
    }

    fun remove(searchData: SearchData) {
        logEvent(AnalyticsEvent.DeleteSearchResult)
        previousSearchesRepository.get { previousSearchesEntity ->
            val list = previousSearchesEntity.searches.toMutableList()
            // Removes only the first equal entry, and does nothing if the name is absent.
            list.remove(searchData.name)
            val previousSearches = list.map { PreviousSearch(it) }
            previousSearchesLive.postValue(previousSearches)
            // Dropping the name from the current filtered list keeps the user's filter in place
            // instead of showing the full list again.
            previousSearchesFilteredLive.postValue((previousSearchesFilteredLive.value ?: previousSearches).filter { it.name != searchData.name })
            previousSearchesRepository.insert(PreviousSearchesEntity(list))
        }
    }
}
