/*
 * Turns card status updates into a card-expiry banner for the UI. fetchRenewalData first attaches
 * observers to both services and then asks for the current status. Each status update is handed to
 * the banner service, and its answer is republished through cardExpiryBannerInformation only when
 * the terms are not VALID. onCleared detaches both observers.
 */
package co.uk.dormefen.androidduo.main.renewalbanner.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import co.uk.dormefen.androidduo.main.account.service.CardDataService
import co.uk.dormefen.androidduo.services.renewalalert.CardExpiryBannerInformation
import co.uk.dormefen.androidduo.services.renewalalert.CardExpiryTerms
import co.uk.dormefen.androidduo.services.renewalalert.RenewalBannerViewService
import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatusData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RenewalViewModel : ViewModel(), KoinComponent {

    private val cardDataService: CardDataService by inject()

    private val renewalBannerViewService: RenewalBannerViewService by inject()

    val cardExpiryBannerInformation: MutableLiveData<CardExpiryBannerInformation> = MutableLiveData()

    private val cardServiceObserver: Observer<CardStatusData> = Observer {
        val expiryDate = it.expiresIso?.asCalendar()
        // Each status update starts a new banner request, and the result comes back through
        // renewalServiceObserver rather than as a return value.
        renewalBannerViewService.requestBanner(it)
    }

    private val renewalServiceObserver: Observer<CardExpiryBannerInformation> = Observer {
        // VALID terms post nothing, so observers keep whatever banner they last received.
        if (it.terms != CardExpiryTerms.VALID) {
            cardExpiryBannerInformation.postValue(it)
        }
    }

    fun fetchRenewalData() {
        // observeForever is needed because a ViewModel has no lifecycle owner, so these
        // registrations last until onCleared removes them.
        cardDataService.cardStatusLiveData.observeForever(cardServiceObserver)
        renewalBannerViewService.bannerInfoLiveData.observeForever(renewalServiceObserver)

        // The status is requested only after both observers are attached, so the resulting updates
        // reach them.
        cardDataService.getActualStatus()
    }

    override fun onCleared() {
        super.onCleared()
        cardDataService.cardStatusLiveData.removeObserver(cardServiceObserver)
        renewalBannerViewService.bannerInfoLiveData.removeObserver(renewalServiceObserver)
    }
}
