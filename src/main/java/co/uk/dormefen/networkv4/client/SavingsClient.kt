/*
 * Declares a Retrofit interface for savings records: four form-encoded POST calls that delete,
 * describe, list and add discount entries under the sync/discount paths. Every call sends a uid
 * field along with its own fields, and each returns a MyCall wrapping its response type. The paths
 * and field keys are private compile-time constants in the companion, so the annotations can use
 * them but callers outside the interface cannot.
 */
package co.uk.dormefen.networkv4.client

import co.uk.dormefen.networkv4.client.factory.MyCall
import co.uk.dormefen.networkv4.globaldatas.savings.SavingsDeleteData
import co.uk.dormefen.networkv4.globaldatas.savings.SavingsInfo
import co.uk.dormefen.networkv4.globaldatas.savings.SavingsListing
import co.uk.dormefen.networkv4.globaldatas.savings.SavingsOne
import co.uk.dormefen.networkv4.globaldatas.savings.SavingsResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SavingsClient {

    /**
     * Deletes one record chosen by its sync id, which is posted as an integer form field.
     */
    @POST(SAVINGS_DELETE_ENDPOINT)
    @FormUrlEncoded
    fun delete (@Field(SYNC_ID) syncId: Int, @Field("uid") uid: String):
            MyCall<SavingsResponse<SavingsDeleteData>>

    @POST(SAVINGS_INFO_ENDPOINT)
    @FormUrlEncoded
    fun info(@Field(COMPANY_ID) cid: String, @Field("uid") uid: String):
            MyCall<SavingsInfo>

    /**
     * Because from has a default but to and uid after it do not, a caller who leaves out from must
     * pass to and uid by name.
     */
    @POST(SAVINGS_LISTING_ENDPOINT)
    @FormUrlEncoded
    fun listing(@Field(BRAND_ID) brandId:Int, @Field(FROM) from: String = "2018-01-01 00:00:00", @Field(TO) to:String, @Field("uid") uid: String):
            MyCall<SavingsListing>

    /**
     * Posts seven fields. The parameter `when` needs backticks because when is a Kotlin keyword.
     * Retrofit writes the Float discount and total as their string form.
     */
    @POST(SAVINGS_ONE_ENDPOINT)
    @FormUrlEncoded
    fun one(@Field(COMPANY_ID) companyId:Int, @Field(CARD) card:String, @Field(DISCOUNT) discount:Float, @Field(TOTAL) total:Float, @Field(WHEN) `when`: String, @Field(BRAND_ID) brandId: Int, @Field("uid") uid: String):
            MyCall<SavingsOne>

    /**
     * The constants are const so they can appear inside annotation arguments, and private so they
     * stay inside this interface.
     */
    companion object {
        private const val SAVINGS_DELETE_ENDPOINT = "sync/discount/delete.php"
        private const val SAVINGS_INFO_ENDPOINT = "sync/discount/info.php"
        private const val SAVINGS_LISTING_ENDPOINT = "sync/discount/listing.php"
        private const val SAVINGS_ONE_ENDPOINT = "sync/discount/one.php"

        private const val BRAND_ID = "bid"
        private const val CARD = "card"
        private const val COMPANY_ID = "cid"
        private const val DISCOUNT = "discount"
        private const val FROM = "from"
        private const val SYNC_ID = "syncid"
        private const val TO = "to"
        private const val TOTAL = "total"
        private const val WHEN = "when"
    }
}
