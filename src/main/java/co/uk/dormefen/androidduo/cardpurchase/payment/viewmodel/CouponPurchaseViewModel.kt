/*
 * Redeems a coupon for the card id held by the injected CardPaymentService and reports the outcome
 * as a Result in the coupon LiveData. A redeemed coupon also sets the service's paid flag, so that
 * flag reflects coupon redemption as well as payment.
 */
package co.uk.dormefen.androidduo.cardpurchase.payment.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.services.userId
import co.uk.dormefen.networkv4.client.CardPurchaseClient
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.card.coupon.CardCoupon
import co.uk.dormefen.networkv4.utils.Result
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CouponPurchaseViewModel : ViewModel(), KoinComponent {

    private val cardPurchaseClient: CardPurchaseClient by inject()

    private val cardPurchaseService: CardPaymentService by inject()

    val coupon = MutableLiveData<Result<CardCoupon, String>>()

    /**
     * errorMessage is the caller's fallback text, used when the server sends no body on success or
     * no message on error.
     */
    fun submitCardCoupon(coupon: String, errorMessage: String) {
        cardPurchaseClient
            .useCardCoupon(
                cardId = cardPurchaseService.cardId.toString(),
                coupon = coupon,
                userId = userId
            )
            .enqueue(
                MyCallBackImpl(
                    onSuccess = {
                        logEvent(AnalyticsEvent.CardRequestPaymentMyCouponSuccess)
                        if (it.body() == null) {
                            // The success analytics event is logged before this check, so it fires
                            // even when an empty body is turned into a Failure here. this.coupon
                            // names the LiveData, because the parameter coupon shadows it.
                            this.coupon.postValue(
                                Result.Failure(
                                    errorMessage
                                )
                            )
                        } else {
                            this.coupon.postValue(
                                Result.Success(
                                    it.body()!!
                                )
                            )
                            // Marked paid only on a non-null body, and only after the coupon
                            // result has been posted.
                            cardPurchaseService.paid()
                        }
                    },
                    onError = {
                        logEvent(AnalyticsEvent.CardRequestPaymentMyCouponError)
                        this.coupon.postValue(
                            Result.Failure(
                                it.body()?.message ?: errorMessage
                            )
                        )
                    }
                )
            )
    }
}
