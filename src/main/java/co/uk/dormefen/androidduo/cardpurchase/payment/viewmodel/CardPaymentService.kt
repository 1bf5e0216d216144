/*
 * Redeems card coupons and loads card purchase info through the injected CardPurchaseClient,
 * posting each result to LiveData rather than returning it. The duration and price getters read
 * the loaded info and fall back to 0 or an empty string until it arrives. paidLive holds a payment
 * flag that other code sets and reads.
 */
package co.uk.dormefen.androidduo.cardpurchase.payment.viewmodel

import androidx.lifecycle.MutableLiveData
import co.uk.dormefen.androidduo.services.service
import co.uk.dormefen.androidduo.services.userId
import co.uk.dormefen.networkv4.client.CardPurchaseClient
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.card.coupon.CardCoupon
import co.uk.dormefen.networkv4.globaldatas.card.purchase.CardPurchaseInfoData
import co.uk.dormefen.networkv4.globaldatas.data.ErrorData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CardPaymentService : KoinComponent {

    private val cardPurchaseClient: CardPurchaseClient by inject()

    val cardCouponResponseLiveData = MutableLiveData<CardCoupon>()

    val cardPurchaseInfoLiveData = MutableLiveData<CardPurchaseInfoData>()

    val cardCouponErrorResponseLiveData = MutableLiveData<ErrorData>()

    var coupon: String? = null
    var cardId: String? = null

    fun submitCardCoupon(cardId: String) {
        // The coupon field must be set before this call, since a null coupon makes the cast throw
        // before any request is sent. The cardId argument is used here, not the cardId field.
        val cardCompany = coupon as String
        cardPurchaseClient.useCardCoupon(
            cardId = cardId,
            coupon = cardCompany,
            userId = userId
        )
            .enqueue(
                MyCallBackImpl(
                    onSuccess = {
                        cardCouponResponseLiveData.postValue(it.body())
                    },
                    onError = {
                        cardCouponErrorResponseLiveData.postValue(
                            ErrorData(
                                it.code(),
                                it.body()?.message
                            )
                        )
                    }
                )
            )
    }

    fun fetchCardPurchaseInfo(onFailure: (String?) -> Unit) {
        // Fetches only while no info has been posted, so later calls reuse the loaded data. A
        // success with a null body or null value posts nothing and does not call onFailure.
        if (cardPurchaseInfoLiveData.value == null) {
            cardPurchaseClient.getCardPaymentInfo(
                service = service
            )
                .enqueue(
                    MyCallBackImpl(
                        onSuccess = {
                            it.body()?.value?.let {
                                cardPurchaseInfoLiveData.postValue(it)
                            }
                        },
                        onError = {
                            onFailure.invoke(it.body()?.message)
                        }
                    )
                )
        }
    }

    /**
     * Integer division drops part years: 18 months gives 1, 24 gives 2, and missing info gives 0.
     */
    fun getDuration(): Int {
        // duration is given in months; convert to years
        return (cardPurchaseInfoLiveData.value?.card?.current?.duration?.toInt()?.div(12)) ?: 0
    }

    fun getPrice(): String {
        return cardPurchaseInfoLiveData.value?.card?.current?.cost ?: ""
    }

    val paidLive = MutableLiveData<Boolean>()

    fun paid() = paidLive.postValue(true)

    /**
     * postValue delivers on the main thread later, so isPaid can still return false right after
     * paid() is called.
     */
    fun isPaid() = paidLive.value == true

    fun resetPaid() = paidLive.postValue(false)
}
