/*
 * Backs the card payment screen by requesting a client secret for the card id held by the injected
 * CardPaymentService and posting it to cardSecretData. It also forwards payment handler lookups to
 * PaymentHandlerService.
 */
package co.uk.dormefen.androidduo.cardpurchase.payment.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.uk.dormefen.androidduo.services.PaymentHandlerService
import co.uk.dormefen.androidduo.services.userId
import co.uk.dormefen.networkv4.client.CardPaymentInitialiseClient
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.card.purchase.CardPaymentInitialiseData
import co.uk.dormefen.networkv4.globaldatas.card.purchase.PaymentHandler
import co.uk.dormefen.networkv4.utils.Result
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CardPurchaseViewModel : ViewModel(), KoinComponent {

    private val cardPurchaseService: CardPaymentService by inject()

    private val cardPaymentClient: CardPaymentInitialiseClient by inject()

    val cardSecretData: MutableLiveData<CardPaymentInitialiseData> =
        MutableLiveData()

    var isRegistration = false

    /**
     * Only a success callback is passed, so no onError handler is given here, and a success with a
     * null body posts nothing.
     */
    fun takeStripePayment() {
        cardPaymentClient.getClientSecret(userId,
                cardPurchaseService.cardId.toString(),
                "Android")
                .enqueue(
                        MyCallBackImpl(onSuccess = {
                            it.body()?.let { it1 -> onSuccess(it1.value) }
                        })
                )
    }

    private fun onSuccess(data: CardPaymentInitialiseData) {
        cardSecretData.postValue(data)
    }

    private val paymentHandlerService: PaymentHandlerService by inject()

    /**
     * The result reaches the caller only through onComplete, and nothing is stored in this view
     * model.
     */
    fun fetchPaymentHandler(onComplete: (Result<PaymentHandler, Unit>) -> Unit) {
        paymentHandlerService.getPaymentHandler(onComplete)
    }
}
