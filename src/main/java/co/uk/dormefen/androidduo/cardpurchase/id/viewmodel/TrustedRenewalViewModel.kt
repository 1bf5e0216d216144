/*
 * Holds the trusted-status and active-link state for the renewal screen. fetchTrustedStatus loads
 * the status for the current userId into trustedStatusLiveData, and isTrustedRenewal reads it
 * back. A failed fetch still posts a default status, so observers get a value either way.
 * Resending starts the active-link request and turns canResendLinkLiveData from its initial true
 * to false.
 */
package co.uk.dormefen.androidduo.cardpurchase.id.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.uk.dormefen.androidduo.client.factory.enqueueForResult
import co.uk.dormefen.androidduo.services.userId
import co.uk.dormefen.networkv4.client.ActiveLinkClient
import co.uk.dormefen.networkv4.client.TrustedStatusClient
import co.uk.dormefen.networkv4.client.factory.enqueueForResult
import co.uk.dormefen.networkv4.globaldatas.card.status.ActiveLinkData
import co.uk.dormefen.networkv4.globaldatas.card.status.TrustedStatusData
import co.uk.dormefen.networkv4.utils.Result
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TrustedRenewalViewModel : ViewModel(), KoinComponent {

    private val trustedStatusClient: TrustedStatusClient by inject()

    private val activeLinkClient: ActiveLinkClient by inject()

    val canResendLinkLiveData: MutableLiveData<Boolean> = MutableLiveData(true)
    val trustedStatusLiveData: MutableLiveData<TrustedStatusData?> = MutableLiveData()
    val activeLink = MutableLiveData<Result<ActiveLinkData, Unit>>()

    fun fetchTrustedStatus() {
        trustedStatusClient.getTrustedStatus(userId).enqueueForResult {
            when (it) {
                is Result.Success -> trustedStatusLiveData.postValue(it.value.value)
                is Result.Failure -> trustedStatusLiveData.postValue(TrustedStatusData.defaultStatus())
            }
        }
    }

    fun retrieve(): TrustedStatusData? {
        return trustedStatusLiveData.value
    }

    /**
     * postValue delivers later on the main thread, so this returns false until a fetched status
     * has arrived, and also when either flag is false.
     */
    fun isTrustedRenewal(): Boolean {
        val status = retrieve()
        return status != null && status.isRenewal && status.hasTrustedService
    }

    fun resendActiveLink() {
        performActiveLinkAction()
        // The flag is cleared as soon as the request is queued, whatever its outcome.
        canResendLinkLiveData.postValue(false)
    }

    fun performActiveLinkAction() {
        activeLinkClient.call(userId).enqueueForResult(activeLink)
    }
}
