/*
 * Declares one parameterless Retrofit GET to card/paymentHandler.php, and parses its body into
 * PaymentHandlerData.
 */
package co.uk.dormefen.androidduo.client

import co.uk.dormefen.androidduo.client.factory.ResponseHandlingAdapter
import co.uk.dormefen.androidduo.globaldatas.worldpay.PaymentHandlerData

import retrofit2.http.GET

interface PaymentHandlerClient {
    @GET("card/paymentHandler.php")
    fun request(): ResponseHandlingAdapter.MyCall<PaymentHandlerData>
}
