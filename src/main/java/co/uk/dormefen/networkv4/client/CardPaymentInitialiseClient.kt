/*
 * Declares one form-encoded Retrofit POST that sends user id, card id and source to the purchase
 * initialise endpoint and returns a CardPaymentInitialise.
 */
package co.uk.dormefen.networkv4.client

import co.uk.dormefen.networkv4.client.factory.MyCall
import co.uk.dormefen.networkv4.globaldatas.card.purchase.CardPaymentInitialise
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CardPaymentInitialiseClient {

    @FormUrlEncoded
    @POST(CARD_PURCHASE_INITIALISE_URI_POST)
    fun getClientSecret(
        @Field(USER_ID) userId: String,
        @Field(CARD_ID) cardId: String,
        @Field(SOURCE) source: String
    ): MyCall<CardPaymentInitialise>

    companion object {
        const val CARD_PURCHASE_INITIALISE_URI_POST = "card/purchase/initialise.php"
    }
}
