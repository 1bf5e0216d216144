/*
 * Declares four form-encoded Retrofit POSTs that delete, look up, list and record discount
 * savings. Each one sends a uid field that defaults to getUserId() at call time. The form field
 * names come from the private constants in the companion object.
 */
package co.uk.dormefen.androidduo.client

import co.uk.dormefen.androidduo.client.factory.ResponseHandlingAdapter
import co.uk.dormefen.androidduo.globaldatas.savings.SavingsDeleteData
import co.uk.dormefen.androidduo.globaldatas.savings.SavingsInfo
import co.uk.dormefen.androidduo.globaldatas.savings.SavingsListing
import co.uk.dormefen.androidduo.globaldatas.savings.SavingsOne
import co.uk.dormefen.androidduo.globaldatas.savings.SavingsResponse
import co.uk.dormefen.androidduo.services.getUserId
import co.uk.dormefen.androidduo.utils.getCurrentDateTime

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SavingsClient {
    /**
     * Removes one saving, found by its sync id, and parses the reply into SavingsResponse of
     * SavingsDeleteData.
     */
    @POST(SAVINGS_DELETE_ENDPOINT)
    @FormUrlEncoded
    fun delete(
        @Field(SYNC_ID) syncId: Int,
        @Field("uid") uid: String = getUserId()
    ): ResponseHandlingAdapter.MyCall<SavingsResponse<SavingsDeleteData>>

    /**
     * The company id is a String here, while one() sends it as an Int under the same cid field.
     */
    @POST(SAVINGS_INFO_ENDPOINT)
    @FormUrlEncoded
    fun info(
        @Field(COMPANY_ID) cid: String,
        @Field("uid") uid: String = getUserId()
    ): ResponseHandlingAdapter.MyCall<SavingsInfo>

    /**
     * With no arguments, this asks for brand 1 from a fixed start timestamp up to
     * getCurrentDateTime(), which is evaluated on each call.
     */
    @POST(SAVINGS_LISTING_ENDPOINT)
    @FormUrlEncoded
    fun listing(
        @Field(BRAND_ID) brandId: Int = 1,
        @Field(FROM) from: String = "2018-01-01 00:00:00",
        @Field(TO) to: String = getCurrentDateTime(),
        @Field("uid") uid: String = getUserId()
    ): ResponseHandlingAdapter.MyCall<SavingsListing>

    /**
     * Records a single saving: company, card, discount, total and when are required, and brandId
     * defaults to 1, as in listing.
     */
    @POST(SAVINGS_ONE_ENDPOINT)
    @FormUrlEncoded
    fun one(
        @Field(COMPANY_ID) companyId: Int,
        @Field(CARD) card: String,
        @Field(DISCOUNT) discount: Float,
        @Field(TOTAL) total: Float,
        @Field(WHEN) `when`: String,
        @Field(BRAND_ID) brandId: Int = 1,
        @Field("uid") uid: String = getUserId()
    ): ResponseHandlingAdapter.MyCall<SavingsOne>

    companion object {
        private const val SAVINGS_DELETE_ENDPOINT = "sync/discount/delete.php"
        private const val SAVINGS_INFO_ENDPOINT = "sync/discount/info.php"
        private const val SAVINGS_LISTING_ENDPOINT = "sync/discount/listing.php"
        private const val SAVINGS_ONE_ENDPOINT = "sync/discount/one.php"
        private const val BRAND_ID = "bid"
        private const val COMPANY_ID = "cid"
        private const val SYNC_ID = "syncid"
        private const val CARD = "card"
        private const val TOTAL = "total"
        private const val FROM = "from"
        private const val TO = "to"
        private const val DISCOUNT = "discount"
        private const val WHEN = "when"
    }
}
