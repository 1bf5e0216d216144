/*
 * Holds search state for views: the current query as LiveData, the display mode, and an
 * asynchronous loader of types from the injected repository.
 */
package co.uk.dormefen.androidduo.search.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.uk.dormefen.androidduo.globaldatas.login.ResTypes
import co.uk.dormefen.androidduo.repository.ITypeReadAllRepo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SearchViewModel : ViewModel(), KoinComponent {

    private val typeReadAllRepo by inject<ITypeReadAllRepo>()
    var searchMode: SearchMode = SearchMode.OTHER

    fun clearSearch() {
        // postValue lets these be called from any thread; rapid calls may coalesce, so observers
        // see only the last value.
        currentSearchLive.postValue(null)
    }

    fun search(query: String) {
        currentSearchLive.postValue(query)
    }

    val currentSearchLive = MutableLiveData<String?>()

    /**
     * Returns at once with a Deferred; the repository read runs on the given dispatcher, IO by
     * default, and is cancelled along with the view model scope.
     */
    suspend fun getTypesAsync(dispatcher: CoroutineDispatcher = Dispatchers.IO): Deferred<List<ResTypes>> =
        viewModelScope.async(dispatcher) {
            typeReadAllRepo.getAll()
        }

    fun isMapMode(): Boolean {
        return searchMode == SearchMode.MAP
    }

    fun isListMode(): Boolean {
        return searchMode == SearchMode.LIST
    }

    fun isOtherMode(): Boolean {
        return searchMode == SearchMode.OTHER
    }

}
