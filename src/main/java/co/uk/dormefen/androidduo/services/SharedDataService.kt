/*
 * Keeps a shared category list and keeps local bookmarks in step with the server. fetchCategories
 * loads categories once, gives each an icon from its id, and posts the list to LiveData. Later
 * calls post the held list again. updateBookmarkedCompanies sends a bookmark change and, on
 * success, fetches the bookmarks again, caching the raw JSON for the web view and writing mapped
 * rows to the favourite repository.
 */
package co.uk.dormefen.androidduo.services

import androidx.lifecycle.MutableLiveData
import co.uk.dormefen.androidduo.globaldatas.category.determineCategoryIcon
import co.uk.dormefen.androidduo.globaldatas.listitem.toCompanyDataRepo
import co.uk.dormefen.androidduo.main.home.WebViewCache
import co.uk.dormefen.androidduo.repository.IFavouriteWriteAllRepo
import co.uk.dormefen.networkv4.client.CategoriesClient
import co.uk.dormefen.networkv4.client.CompanyBookmarkClient
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.category.Categories
import co.uk.dormefen.networkv4.globaldatas.category.CategoriesData
import co.uk.dormefen.networkv4.globaldatas.listitem.CompanyList
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

class SharedDataService : KoinComponent {
    private val categoriesClient: CategoriesClient by inject()
    private val bookmarkClient: CompanyBookmarkClient by inject()

    internal val favWriteRepo: IFavouriteWriteAllRepo by inject()

    val categories = MutableLiveData<List<CategoriesData>>()

    fun fetchCategories() {
        // A loaded list is posted again instead of fetched, so new observers still get a value. A
        // failed fetch leaves it null, so the next call tries again.
        if (categories.value != null) {
            categories.postValue(categories.value)
            return
        }

        categoriesClient.getCategories().enqueue(MyCallBackImpl<Categories>({
            val value = it.body()?.value as List<CategoriesData>
            // The map is run only to set each item's icon; its returned list is thrown away.
            value.map {
                it.icon = determineCategoryIcon(it.id.asInt)
            }
            categories.postValue(value)
        }, {
        }))
    }

    private fun fetchBookmarkedCompanies() {
        bookmarkClient.getBookmarks(userId).enqueue(MyCallBackImpl<CompanyList>({
            // A null body or value skips both the cache and the repository write.
            it.body()?.value?.let { value ->
                // Cache the raw bookmark response for the web view
                val json = get<Gson>().toJson(it.body())
                get<WebViewCache>().set("/api/4//user/bookmark/retrieve.php", response = json)

                val rows = value.map { it.toCompanyDataRepo() }

                // The write runs on a new IO scope that no lifecycle cancels.
                CoroutineScope(Dispatchers.IO).launch {
                    favWriteRepo.set(rows)
                }
            }
        }))
    }

    fun updateBookmarkedCompanies(cid: String, onFailure: () -> Unit) {
        bookmarkClient.updateBookmarks(cid, userId).enqueue(MyCallBackImpl<CompanyList>({
            // The response body is not used; the full bookmark list is fetched again instead.
            fetchBookmarkedCompanies()
        }, {
            onFailure()
        }))
    }
}
