package co.uk.dormefen.webui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * State of a frameless web view. refreshPage counts the loads asked for and stays null until the
 * first load() call; each new value makes the container load its url again. reloadPage asks the
 * shown page to reload itself once, until reloadFinished.
 */
open class WebViewViewModel : ViewModel() {

    private val refreshPageData = MutableLiveData<Int>()
    val refreshPage: LiveData<Int> = refreshPageData

    private val reloadPageState = MutableStateFlow(false)
    val reloadPage: StateFlow<Boolean> = reloadPageState

    /**
     * The page is held back until load() has been called.
     */
    open fun canLoad(refresh: Int?): Boolean = refresh != null

    fun load() {
        refreshPageData.value = (refreshPageData.value ?: 0) + 1
    }

    /**
     * Loads the page again only if it has been loaded before.
     */
    fun refreshIfRequired() {
        refreshPageData.value?.let { refreshPageData.value = it + 1 }
    }

    fun reload() {
        reloadPageState.value = true
    }

    fun reloadFinished() {
        reloadPageState.value = false
    }
}
