/*
 * Sends an account-merge request for a card ID through a client obtained from Koin, keeps the
 * returned body in mergeLiveResponse and hands its code to the caller's callback.
 */
package co.uk.dormefen.androidduo.accountmerge.viewmodel

import androidx.lifecycle.ViewModel
import co.uk.dormefen.androidduo.client.AccountMergeClient
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.mergeaccount.AccountMergeCard
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AccountMergeViewModel : ViewModel(), KoinComponent {
    var cardNumber: String? = null
    var mergeLiveResponse: AccountMergeCard? = null
    private val mergeClient: AccountMergeClient by inject()

    /**
     * The success and error callbacks do the same work: store the response body and pass its code
     * on. A missing body therefore sets mergeLiveResponse to null and calls onResponse(null).
     */
    fun mergeByCardDetails(cardId: String, onResponse: (String?) -> Unit) {
        mergeClient.apply {
            mergeAccountByCardID(cardId).enqueue(
                MyCallBackImpl(
                    onSuccess = {
                        mergeLiveResponse = it.body()
                        onResponse(it.body()?.code)
                    },
                    onError = {
                        mergeLiveResponse = it.body()
                        onResponse(it.body()?.code)
                    }
                )
            )
        }
    }
}
