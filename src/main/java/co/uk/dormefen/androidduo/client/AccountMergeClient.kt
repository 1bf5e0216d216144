/*
 * Declares the Retrofit endpoint that posts a card ID, form-encoded, to merge that card's account,
 * returning an AccountMergeCard call.
 */
package co.uk.dormefen.androidduo.client

import co.uk.dormefen.androidduo.services.userId as currentUserId
import co.uk.dormefen.networkv4.client.factory.MyCall
import co.uk.dormefen.networkv4.globaldatas.mergeaccount.AccountMergeCard
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

const val ACCOUNT_MERGE_CARD_URI = "user/merge/cardaccount.php"

interface AccountMergeClient {
    /**
     * The uid field defaults to the imported current user ID, so callers normally pass only the
     * card ID.
     */
    @FormUrlEncoded
    @POST(ACCOUNT_MERGE_CARD_URI)
    fun mergeAccountByCardID(@Field("cardid") cardId: String, @Field("uid") userId: String = currentUserId): MyCall<AccountMergeCard>
}
