/*
 * Groups the card endpoints: onboarding payment info, status, requesting a card, acting on an
 * existing card, resetting status, activation, coupons, identity document upload and ID checking.
 * Every method returns a MyCall wrapping its response type. Parameter names mix literals with
 * shared constants such as USER_ID and CARD_ID, so the same server field can appear in both forms,
 * for example "cardid" and CARD_ID.
 */
package co.uk.dormefen.networkv4.client

import co.uk.dormefen.networkv4.client.factory.MyCall
import co.uk.dormefen.networkv4.globaldatas.card.coupon.CardCoupon
import co.uk.dormefen.networkv4.globaldatas.card.identification.IDCheck
import co.uk.dormefen.networkv4.globaldatas.card.identification.IDCheckRequestData
import co.uk.dormefen.networkv4.globaldatas.card.identification.Identification
import co.uk.dormefen.networkv4.globaldatas.card.purchase.CardPurchaseInfo
import co.uk.dormefen.networkv4.globaldatas.card.request.CardRequest
import co.uk.dormefen.networkv4.globaldatas.card.reset.CardReset
import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatus
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The same path is written as a literal in NON_AUTH_URLS, so changing it here does not update that
 * list.
 */
const val CARD_PAYMENT_INFO_URI =
    "core/onboard.php"

const val CARD_STATUS_URI = "card/status.php"
const val CARD_REQUEST_URI = "card/request.php"
const val CARD_ACTION_URI = "card/action.php"
const val CARD_RESET_URI = "card/reset.php"
const val CARD_ACTIVATE_URI = "card/activate.php"
const val CARD_COUPON_URI = "card/coupon.php"

/**
 * This constant is the only entry in FORM_URLS.
 */
const val CARD_ID_UPLOAD_URI = "card/document.php"
const val CARD_ID_CHECK_URI = "user/checkID.php"
private const val PARAMETER_TEXT_BLOCKS = "text_blocks"

/**
 * Card Purchase endpoints
 */
interface CardPurchaseClient {

    @GET(CARD_PAYMENT_INFO_URI)
    fun getCardPaymentInfo(@Query(SERVICE) service: String): MyCall<CardPurchaseInfo>

    @GET(CARD_STATUS_URI)
    fun getCardStatus(@Query(USER_ID) userId: String): MyCall<CardStatus>

    @GET(CARD_REQUEST_URI)
    fun requestCard(
        @Query("add1") address1: String,
        @Query("add2") address2: String,
        @Query("town") town: String,
        @Query("countycard") countyCard: String,
        @Query("postcode") postcode: String,
        @Query("country") country: String,
        @Query("home") home: Int = 0,
        @Query("renew") renew: Int = 0,
        @Query("notServing") notServing: Int? = null,
        @Query(USER_ID) userId: String
    ): MyCall<CardRequest>

    /**
     * Every address field defaults to null and is dropped from the URL when null, so a call can
     * send only action and cardid. cardid is an Int here, while useCardCoupon sends the same name
     * as a String.
     */
    @GET(CARD_ACTION_URI)
    fun actionRequestCard(
        @Query("action") action: String,
        @Query("cardid") cardId: Int,
        @Query("add1") address1: String? = null,
        @Query("add2") address2: String? = null,
        @Query("town") town: String? = null,
        @Query("countycard") countyCard: String? = null,
        @Query("postcode") postcode: String? = null,
        @Query("country") country: String? = null
    ): MyCall<CardRequest>

    /**
     * Returns a CardReset, unlike the request, action and activate calls, which all decode into
     * CardRequest.
     */
    @GET(CARD_RESET_URI)
    fun resetCardStatus(
        @Query("status") status: String,
        @Query(USER_ID) userId: String
    ): MyCall<CardReset>

    @GET(CARD_ACTIVATE_URI)
    fun activateCard(
        @Query("code") code: String,
        @Query("cardid") cardId: Int
    ): MyCall<CardRequest>

    /**
     * CARD_ID holds the same "cardid" text used as a literal in the other card calls.
     */
    @GET(CARD_COUPON_URI)
    fun useCardCoupon(
        @Query(CARD_ID) cardId: String,
        @Query("coupon") coupon: String,
        @Query(USER_ID) userId: String
    ): MyCall<CardCoupon>

    @Multipart
    @POST(CARD_ID_UPLOAD_URI)
    fun uploadIdentification(
        @Part("cardid") cardId: RequestBody,
        @Part("id") userId: RequestBody,
        @Part file: MultipartBody.Part
    ): MyCall<Identification>

    /**
     * The user id travels in the query, and the IDCheckRequestData object is serialised as the
     * body by the Retrofit instance's converter.
     */
    @POST(CARD_ID_CHECK_URI)
    fun checkID(
        @Query(USER_ID) userId: String,
        @Body textBlocks: IDCheckRequestData
    ): MyCall<IDCheck>
}
