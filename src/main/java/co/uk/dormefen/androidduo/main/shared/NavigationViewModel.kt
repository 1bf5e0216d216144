/*
 * Holds shared navigation state as LiveData so a host screen can observe what individual pages
 * publish. Each navigate method posts a toolbar page name and a logo URL, and a null URL clears
 * the image. The title comes either from the caller or from a string resource for the offer, home
 * and news pages. The boolean LiveData carry app bar item and floating button visibility, plus
 * click events, and getLozenges reads from an injected repository.
 */
package co.uk.dormefen.androidduo.main.shared

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.networkv4.globaldatas.login.Type
import co.uk.dormefen.androidduo.repository.AppDataLiveRepository
import co.uk.dormefen.androidduo.uiutils.AppBarStateChangeListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NavigationViewModel (application: Application) : AndroidViewModel(application), KoinComponent {
    val toolbarImageUrlLive = MutableLiveData<String>()
    val toolbarPageNameLive = MutableLiveData<String>()

    val appBarState = MutableLiveData<AppBarStateChangeListener.State>()

    val companyAppBarItemsVisibility = MutableLiveData<Boolean>()

    val offerTakeFabVisibility = MutableLiveData<Boolean>()
    val offerTakeFabOnClick = MutableLiveData<Boolean>()
    val offerTakeFabExpandedState = MutableLiveData<Boolean>()

    val subscribeOnClick = MutableLiveData<Boolean>()

    val favouriteOnClick = MutableLiveData<Boolean>()

    val hideOnClick = MutableLiveData<Boolean>()

    /**
     * Only these four flags start at false; the subscribe, favourite and hide click values and
     * both toolbar values hold nothing until first posted, so observers get no callback for them
     * before then.
     */
    init {
        companyAppBarItemsVisibility.postValue(false)
        offerTakeFabVisibility.postValue(false)
        offerTakeFabOnClick.postValue(false)
        offerTakeFabExpandedState.postValue(false)
    }

    /**
     * postValue delivers on the main thread later, so these methods may be called from any thread,
     * and observers see only the last value if several posts arrive before delivery.
     */
    fun navigateToCompany(companyName: String, logosUrl: String) {
        toolbarImageUrlLive.postValue(logosUrl)
        toolbarPageNameLive.postValue(companyName)
    }

    fun navigateToOffer(logosUrl: String?) {
        toolbarImageUrlLive.postValue(logosUrl)
        toolbarPageNameLive.postValue(getApplication<Application>().applicationContext.getString(R.string.offer_toolbar_page_name))
    }

    fun toHome() {
        toolbarPageNameLive.postValue(getApplication<Application>().applicationContext.getString(R.string.home_toolbar_page_name))
        toolbarImageUrlLive.postValue(null)
    }

    fun navigateToFlexible(flexibleName: String, logosUrl: String? = null) {
        toolbarPageNameLive.postValue(flexibleName)
        toolbarImageUrlLive.postValue(logosUrl)
    }

    fun navigateToSeeAll(pageName: String) {
        toolbarImageUrlLive.postValue(null)
        toolbarPageNameLive.postValue(pageName)
    }

    fun navigateToListOfItems(pageName: String) {
        toolbarImageUrlLive.postValue(null)
        toolbarPageNameLive.postValue(pageName)
    }

    fun navigateToNews(image:String? = null) {
        toolbarImageUrlLive.postValue(image)
        toolbarPageNameLive.postValue(getApplication<Application>().applicationContext.getString(R.string.news_page_name))
    }

    /**
     * Plain field, not LiveData, so changing it notifies no observers.
     */
    var isAppBarExpanded = false

    /**
     * Yields an empty list when the repository has no lozenges, so callers never get null.
     */
    fun getLozenges(): List<Type> = appDataLiveRepository.lozenges ?: emptyList()

    /**
     * Resolved lazily from Koin on first access, so its declaration after getLozenges does not
     * matter.
     */
    private val appDataLiveRepository: AppDataLiveRepository
        by inject()
}
