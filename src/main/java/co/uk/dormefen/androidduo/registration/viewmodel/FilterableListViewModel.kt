/*
 * Keeps a full list of selectable items and a name-filtered view of it in LiveData. Positions
 * refer to the filtered view, and selecting one item first clears all others.
 */
package co.uk.dormefen.androidduo.registration.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.uk.dormefen.networkv4.globaldatas.lookups.FilterableListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class FilterableListViewModel<T : FilterableListItem> : ViewModel(), KoinComponent {

    var allData: List<T>? = null
    val filteredLiveData = MutableLiveData<List<T>?>()

    fun resetAll(values: List<T>) {
        allData = values
        filteredLiveData.postValue(values)
    }

    fun selectItem(position: Int): T? {
        // Clears over allData, so an item hidden by the filter cannot stay selected.
        deselectAll()
        val selectedItem = getRelativeSelectedItem(position)
        selectedItem?.selectItem()
        return selectedItem
    }

    fun deselectAll() {
        allData?.forEach { it.deselectItem() }
    }

    private fun getRelativeSelectedItem(position: Int): T? {
        // Null before any list is posted; an out-of-range position throws.
        return filteredLiveData.value?.get(position)
    }

    fun getSelectedItemRelativePosition(): Int {
        val item = filteredLiveData.value?.withIndex()?.firstOrNull { it.value.isSelected() }
        // -1 when nothing is selected or no list has been posted.
        return if (item != null) {
            item.index
        } else {
            -1
        }
    }

    fun filterData(term: String?): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            // A null term posts nothing, and matching ignores case, so "an" keeps "Anna".
            if (term == null) return@launch
            val newList = allData?.filter { item -> item.getName().contains(term, true) }
            filteredLiveData.postValue(newList)
        }
    }
}
