/*
 * Fetches the whole news list on a background dispatcher and publishes the one item whose id
 * matches the requested id. Callers start a lookup with getNewsData, watch newsLiveData for the
 * match, and get onError when nothing matches or the fetch throws.
 */
package co.uk.dormefen.androidduo.main.news.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.uk.dormefen.networkv4.client.NewsClient
import co.uk.dormefen.networkv4.globaldatas.news.NewsData

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NewsViewModel : ViewModel(), KoinComponent {

    val newsLiveData = MutableLiveData<NewsData>()

    /**
     * Returns the launched Job so the caller can wait on it or cancel it, and the dispatcher
     * parameter chooses where the fetch runs.
     */
    fun getNewsData(
        id: String,
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
        onError: () -> Unit
    ): Job = viewModelScope.launch(dispatcher) {
        try {
            val newsData = newsClient.fetchNews()
            // Match either the numeric node id or the news id
            newsData.value.find { newsItem ->
                newsItem.nid.asString == id || newsItem.newsId == id
            }?.let { newsItem ->
                newsLiveData.postValue(newsItem)
            } ?: run {
                // Runs on the launch dispatcher, which is IO by default, so onError is not called
                // on the main thread.
                onError()
            }
        } catch (e: Exception) {
            onError()
        }
    }

    private val newsClient: NewsClient by inject()
}
