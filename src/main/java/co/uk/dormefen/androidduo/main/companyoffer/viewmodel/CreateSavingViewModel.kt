/*
 * Sends one saving to the savings service and reports the outcome through the saved LiveData: save
 * enqueues the request, and the callback posts true on success or false on failure.
 */
package co.uk.dormefen.androidduo.main.companyoffer.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.uk.dormefen.androidduo.services.userId
import co.uk.dormefen.androidduo.utils.StringUtils
import co.uk.dormefen.networkv4.client.SavingsClient
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.savings.SavingsOne
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Response

/**
 * ViewModel that creates a saving.
 */
class CreateSavingViewModel : ViewModel(), KoinComponent {
    private val client: SavingsClient by inject()

    val saved = MutableLiveData<Boolean>()

    fun save(companyId: Int, cardId: String, discount: Float, total: Float, `when`: String) {
        // The brand id is read from a string resource and parsed with toInt, so a non-numeric
        // value throws NumberFormatException before any request is sent.
        client.one(companyId, cardId, discount, total, `when`, StringUtils.getStringRes("VARIANT_BRAND_ID").toInt(), userId).enqueue(MyCallBackImpl(this::onSuccess, this::onFailure))
    }

    private fun onSuccess(response: Response<SavingsOne>) {
        saved.postValue(true)
    }

    private fun onFailure(response: Response<SavingsOne>) {
        saved.postValue(false)
    }
}
