/*
 * Holds the state shared by a company and offer navigation screen as LiveData: the toolbar image
 * URL and title, the app bar state, and flags for showing or clicking the app bar items and an
 * offer button. Each navigate method posts one image and title pair for its destination, and the
 * views observing these fields update from them. Everything goes through postValue, so values can
 * be set from any thread and are delivered to observers later.
 */
package co.uk.dormefen.androidduo.main.companyoffer.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.repository.AppDataLiveRepository
import co.uk.dormefen.androidduo.uiutils.AppBarStateChangeListener

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CompanyOfferNavigationViewModel(application: Application) : AndroidViewModel(application),
    KoinComponent {
    val toolbarImageUrlLive = MutableLiveData<String>()
    val toolbarPageNameLive = MutableLiveData<String>()

    val appBarState = MutableLiveData<AppBarStateChangeListener.State>()
    /**
     * This is a plain field, not LiveData, so observers are not told when it changes.
     */
    var isAppBarExpanded = false

    val companyAppBarItemsVisibility = MutableLiveData<Boolean>()
    val offerTakeFabVisibility = MutableLiveData<Boolean>()
    val offerTakeFabOnClick = MutableLiveData<Boolean>()
    val offerTakeFabExpandedState = MutableLiveData<Boolean>()
    val subscribeOnClick = MutableLiveData<Boolean>()
    val favouriteOnClick = MutableLiveData<Boolean>()
    val hideOnClick = MutableLiveData<Boolean>()

    /**
     * Observers get false for these flags rather than no value at all.
     */
    init {
        companyAppBarItemsVisibility.postValue(false)
        offerTakeFabVisibility.postValue(false)
        offerTakeFabOnClick.postValue(false)
        offerTakeFabExpandedState.postValue(false)
    }

    fun navigateToCompany(companyName: String, logosUrl: String) {
        toolbarImageUrlLive.postValue(logosUrl)
        toolbarPageNameLive.postValue(companyName)
    }

    fun navigateToOffer(logosUrl: String?) {
        toolbarImageUrlLive.postValue(logosUrl)
        // The title comes from a string resource rather than from the offer, and the logo URL may
        // be null.
        toolbarPageNameLive.postValue(getApplication<Application>().applicationContext.getString(R.string.offer_toolbar_page_name))
    }

    fun navigateToCreateSaving(companyName: String) {
        toolbarImageUrlLive.postValue(null)
        toolbarPageNameLive.postValue(companyName)
    }

    fun navigateToVaultSingle() {
        // Posting null to both fields clears the toolbar image and title.
        toolbarImageUrlLive.postValue(null)
        toolbarPageNameLive.postValue(null)
    }

    private val appDataLiveRepository: AppDataLiveRepository by inject()
}
