package co.uk.dormefen.androidduo.marketingconsent.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.uk.dormefen.androidduo.repository.MarketingConsentRepository
import co.uk.dormefen.networkv4.client.MarketingConsentClient
import co.uk.dormefen.networkv4.client.factory.MyCall
import co.uk.dormefen.networkv4.client.factory.enqueueForResult
import co.uk.dormefen.networkv4.globaldatas.user.consents.MarketingConsentRetrieveResponse
import co.uk.dormefen.networkv4.utils.Result
import co.uk.dormefen.networkv4.utils.letSuccess

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Fetches the user's marketing consents: the absent ones after login, or all of them for the
 * preferences screen. Each outcome is posted to result. A stored response is what
 * MarketingConsentUpdateViewModel later loads to ask for the absent consents.
 */
class MarketingConsentRetrieveViewModel : ViewModel(), KoinComponent {

    private val client: MarketingConsentClient by inject()
    private val repository: MarketingConsentRepository by inject()

    val result: MutableLiveData<Result<MarketingConsentRetrieveResponse, Unit>> = MutableLiveData()

    /**
     * The absent consents are always stored, so the home screen can ask for them.
     */
    fun retrieveAbsent() {
        retrieve(client.retrieveAbsent(), storeResult = true)
    }

    fun retrieveAll(storeResult: Boolean) {
        retrieve(client.retrieveAll(), storeResult)
    }

    private fun retrieve(call: MyCall<MarketingConsentRetrieveResponse>, storeResult: Boolean) {
        call.enqueueForResult {
            if (storeResult) {
                it.letSuccess { response -> repository.insert(response) }
            }
            result.postValue(it)
        }
    }
}
