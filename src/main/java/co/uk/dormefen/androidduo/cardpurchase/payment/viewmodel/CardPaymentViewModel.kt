/*
 * Sends a coupon code for a card through an injected purchase client and reports the outcome
 * through two LiveData streams: one for the returned coupon and one for errors. Callers set coupon
 * first, then call submitCardCoupon. The request is enqueued asynchronously. Each callback logs an
 * analytics event and then posts its result, so observers receive it on the main thread.
 */
package co.uk.dormefen.androidduo.cardpurchase.payment.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.services.userId
import co.uk.dormefen.networkv4.client.CardPurchaseClient
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.card.coupon.CardCoupon
import co.uk.dormefen.networkv4.globaldatas.data.ErrorData

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CardPaymentViewModel(application: Application) :AndroidViewModel(application), KoinComponent {

    //region Card Client

    private val cardPurchaseClient: CardPurchaseClient by inject()

    //endregion

    //region Coupon
    val cardCouponResponseLiveData = MutableLiveData<CardCoupon>()
    val cardCouponErrorResponseLiveData = MutableLiveData<ErrorData>()
    //endregion

    var coupon: String? = null



    /**
     * coupon must be set before this is called, because the cast to String throws on null before
     * any request is enqueued.
     */
    fun submitCardCoupon(cardId: String) {
        cardPurchaseClient
            ?.useCardCoupon(cardId, coupon as String, userId)
            ?.enqueue(
                MyCallBackImpl<CardCoupon>(
                    { response -> // onSuccess
                        logEvent(AnalyticsEvent.CardRequestPaymentMyCouponSuccess)
                        cardCouponResponseLiveData?.postValue(response.body())
                    },
                    { t -> // onError
                        logEvent(AnalyticsEvent.CardRequestPaymentMyCouponError)
                        // The error keeps t's code and the message from its body, which is null
                        // when t has no body.
                        cardCouponErrorResponseLiveData?.postValue(
                            ErrorData(
                                t.code(),
                                t.body()?.message
                            )
                        )
                    }))
    }
}
