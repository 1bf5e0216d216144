/*
 * Retrofit endpoints for the card purchase flow: payment info, card status, requesting, resetting,
 * acting on and activating a card, coupons, an ID check and an ID document upload. The path
 * constants are top-level and public, so other files can refer to the same paths. Every call
 * returns MyCall, and calls tied to a user take their user id default from services, evaluated on
 * each call. Two paths also appear in the URL lists in ClientSharedDataKt, so changing a path here
 * means checking those lists too.
 */
package co.uk.dormefen.androidduo.client

import co.uk.dormefen.androidduo.client.factory.ResponseHandlingAdapter.MyCall
import co.uk.dormefen.androidduo.globaldatas.card.coupon.CardCoupon
import co.uk.dormefen.androidduo.globaldatas.card.identification.IDCheck
import co.uk.dormefen.androidduo.globaldatas.card.identification.IDCheckRequestData
import co.uk.dormefen.androidduo.globaldatas.card.identification.Identification
import co.uk.dormefen.androidduo.globaldatas.card.purchase.CardPurchaseInfo
import co.uk.dormefen.androidduo.globaldatas.card.request.CardRequest
import co.uk.dormefen.androidduo.globaldatas.card.reset.CardReset
import co.uk.dormefen.androidduo.globaldatas.card.status.CardStatus
import co.uk.dormefen.androidduo.services.service as defaultService
import co.uk.dormefen.androidduo.services.userId as defaultUserId

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The same path appears in NON_AUTH_URLS in ClientSharedDataKt.
 */
const val CARD_PAYMENT_INFO_URI = "core/onboard.php"

const val CARD_STATUS_URI = "card/status.php"
const val CARD_REQUEST_URI = "card/request.php"
const val CARD_RESET_URI = "card/reset.php"
const val CARD_ACTION_URI = "card/action.php"
const val CARD_ACTIVATE_URI = "card/activate.php"
const val CARD_COUPON_URI = "card/coupon.php"

const val CARD_ID_CHECK_URI = "user/checkID.php"
/**
 * FORM_URLS in ClientSharedDataKt spells out this path as a literal, so the two values must change
 * together.
 */
const val CARD_ID_UPLOAD_URI = "card/document.php"

private const val PARAMETER_TEXT_BLOCKS = "text_blocks"

internal interface CardPurchaseClient {
    @GET(CARD_ACTION_URI)
    fun actionRequestCard(
        @Query("action") action: String,
        @Query(CARD_ID) cardId: Int,
        @Query("add1") address1: String? = null,
        @Query("add2") address2: String? = null,
        @Query("town") town: String? = null,
        @Query("countycard") countyCard: String? = null,
        @Query("postcode") postcode: String? = null,
        @Query("country") country: String? = null
    ): MyCall<CardRequest>

    @GET(CARD_ACTIVATE_URI)
    fun activateCard(
        @Query("code") code: String,
        @Query(CARD_ID) cardId: Int
    ): MyCall<CardRequest>

    /**
     * The user id goes in the query string and IDCheckRequestData goes in the body, serialized by
     * the Retrofit instance's converter.
     */
    @POST(CARD_ID_CHECK_URI)
    fun checkID(
        @Query(USER_ID) userId: String = defaultUserId,
        @Body textBlocks: IDCheckRequestData
    ): MyCall<IDCheck>

    /**
     * Keyed by the service value, not by user id, with the default taken from services.
     */
    @GET(CARD_PAYMENT_INFO_URI)
    fun getCardPaymentInfo(
        @Query(SERVICE) service: String = defaultService
    ): MyCall<CardPurchaseInfo>

    @GET(CARD_STATUS_URI)
    fun getCardStatus(@Query(USER_ID) userId: String = defaultUserId): MyCall<CardStatus>

    /**
     * All six address fields are required here, unlike actionRequestCard. home and renew are sent
     * as 0 unless set, and notServing is omitted while null.
     */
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
        @Query(USER_ID) userId: String = defaultUserId
    ): MyCall<CardRequest>

    @GET(CARD_RESET_URI)
    fun resetCardStatus(
        @Query("status") status: String,
        @Query(USER_ID) userId: String = defaultUserId
    ): MyCall<CardReset>

    /**
     * The card id and user id are sent as named RequestBody parts, "cardid" and "id". The file
     * part has no name here, so Retrofit requires it to be a MultipartBody.Part that carries its
     * own name.
     */
    @Multipart
    @POST(CARD_ID_UPLOAD_URI)
    fun uploadIdentification(
        @Part(CARD_ID) cardId: RequestBody,
        @Part("id") userId: RequestBody,
        @Part file: MultipartBody.Part
    ): MyCall<Identification>

    /**
     * cardId is a String here, while actionRequestCard and activateCard take an Int.
     */
    @GET(CARD_COUPON_URI)
    fun useCardCoupon(
        @Query(CARD_ID) cardId: String,
        @Query("coupon") coupon: String,
        @Query(USER_ID) userId: String = defaultUserId
    ): MyCall<CardCoupon>
}
