/*
 * Gson model of an account-merge response: the JSON "data" object becomes the GlobalData value,
 * and code is optional.
 */
package co.uk.dormefen.androidduo.globaldatas.mergeaccount

import co.uk.dormefen.androidduo.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class AccountMergeCard(
        @SerializedName("data")
        override val value: AccountMergeCardData,
        override val message: String,
        override val success: Boolean,
        val code: String?
): GlobalData<AccountMergeCardData>
