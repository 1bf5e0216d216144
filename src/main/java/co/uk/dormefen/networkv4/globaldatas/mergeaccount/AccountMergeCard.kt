/*
 * Wraps the account-merge response, putting JSON "data" into the GlobalData value and carrying an
 * optional code beside message and success.
 */
package co.uk.dormefen.networkv4.globaldatas.mergeaccount

import co.uk.dormefen.networkv4.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class AccountMergeCard(
    @SerializedName("data")
    override val value: AccountMergeCardData,
    override val message: String,
    override val success: Boolean,
    val code: String?,
) : GlobalData<AccountMergeCardData>
