/*
 * Declares a single GET that fetches the card payment handler data.
 */
package co.uk.dormefen.networkv4.client

import co.uk.dormefen.networkv4.client.factory.MyCall
import co.uk.dormefen.networkv4.globaldatas.card.purchase.PaymentHandlerData
import retrofit2.http.GET

interface PaymentHandlerClient {

    @GET("card/paymentHandler.php")
    fun request(): MyCall<PaymentHandlerData>
}
