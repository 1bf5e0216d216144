/*
 * Asks the injected PaymentHandlerClient for the card payment handler and hands the caller a
 * Success or Failure Result.
 */
package co.uk.dormefen.androidduo.services

import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.AnalyticsParameter
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.networkv4.client.PaymentHandlerClient
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.card.purchase.PaymentHandler
import co.uk.dormefen.networkv4.utils.Result
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PaymentHandlerService : KoinComponent {
    val client: PaymentHandlerClient by inject()

    fun getPaymentHandler(onComplete: (Result<PaymentHandler, Unit>) -> Unit) {
        // A success response with no body value becomes Failure, just as an error does. Only the
        // error path logs an analytics event, which records the HTTP status code.
        client.request().enqueue(
            MyCallBackImpl(
                onSuccess = {
                    it.body()?.value?.let { data ->
                        onComplete(Result.Success(data))
                    } ?: onComplete(Result.Failure(Unit))
                },
                onError = {
                    logEvent(AnalyticsEvent.CardRequestPaymentHandlerFailed, Pair(AnalyticsParameter.Code, it.code()))
                    onComplete(Result.Failure(Unit))
                }
            )
        )
    }
}
