/*
 * Loads items for one of four list modes and publishes them through itemListLive for observers.
 * fetchData turns a mode name into a ListMode and picks a source. Three modes enqueue Retrofit
 * calls whose successful responses go through onCompanySuccess, while COMPANY reads from a search
 * service inside viewModelScope. The screen can also switch a back-press callback on or off, and
 * that callback must be assigned before either toggle method runs.
 */
package co.uk.dormefen.androidduo.main.listitems.viewmodel

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.uk.dormefen.androidduo.main.listitems.model.ListMode
import co.uk.dormefen.androidduo.services.CompanyListSearchService
import co.uk.dormefen.androidduo.services.userId
import co.uk.dormefen.networkv4.client.CompanyBookmarkClient
import co.uk.dormefen.networkv4.client.CompanyListClient
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.listitem.CompanyList
import co.uk.dormefen.networkv4.globaldatas.listitem.ListItemData

import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import retrofit2.Response

class ListItemWithImageViewModel : ViewModel(), KoinComponent {

    var search: String? = null

    /**
     * The owner must set this before enable or disable is called, otherwise lateinit access
     * throws.
     */
    lateinit var backPressedCallback: OnBackPressedCallback

    val itemListLive: MutableLiveData<List<ListItemData>> = MutableLiveData()

    private val companyListClient: CompanyListClient by inject()
    private val bookmarkClient: CompanyBookmarkClient by inject()
    private val companyListService: CompanyListSearchService by inject()

    fun enableBackPressedCallback() {
        backPressedCallback.isEnabled = true
    }

    fun disableBackPressedCallback() {
        backPressedCallback.isEnabled = false
    }

    fun fetchData(mode: String) {
        // valueOf needs an exact, case-sensitive constant name, so a value like "company" throws
        // IllegalArgumentException.
        when (ListMode.valueOf(mode)) {
            ListMode.HIDDEN -> fetchHiddenCompanyList()
            ListMode.SUBSCRIBED -> fetchSubscribedCompanyList()
            ListMode.COMPANY -> fetchAllCompanyList()
            ListMode.BOOKMARKED -> fetchAllBookmarkedCompanies()
        }
    }

    private fun fetchHiddenCompanyList() {
        companyListClient
            .getHiddenCompanies()
            .enqueue(
                MyCallBackImpl(
                    onSuccess = ::onCompanySuccess,
                    onError = ::onFailure
                )
            )
    }

    private fun fetchSubscribedCompanyList() {
        companyListClient
            .getSubscribedCompanies()
            .enqueue(
                MyCallBackImpl(
                    onSuccess = ::onCompanySuccess,
                    onError = ::onFailure
                )
            )
    }

    private fun fetchAllCompanyList() {
        viewModelScope.launch {
            // This path skips orderList, so items keep whatever order the service returns.
            itemListLive.postValue(companyListService.getAllCompanies())
        }
    }


    private fun fetchAllBookmarkedCompanies() {
        bookmarkClient
            .getBookmarks(userId = userId)
            .enqueue(
                MyCallBackImpl(
                    onSuccess = ::onCompanySuccess,
                    onError = ::onFailure
                )
            )
    }

    /**
     * Maps each returned entry, sorts the items by name and posts them. A missing body or value
     * posts an empty list rather than leaving the old one.
     */
    private fun onCompanySuccess(response: Response<CompanyList>) {
        itemListLive.postValue(
            orderList(
                response.body()?.value?.map {
                    it.toListItemData()
                } ?: emptyList()
            )
        )
    }

    /**
     * Errors post nothing, so observers keep the list they were last shown.
     */
    private fun onFailure(response: Response<*>) {
        // Failures are ignored
    }

    private fun orderList(items: List<ListItemData>): List<ListItemData> {
        // Returns a new list in ascending name order. sortedBy is stable, so items with equal
        // names keep their response order.
        return items.sortedBy { it.name }
    }
}
