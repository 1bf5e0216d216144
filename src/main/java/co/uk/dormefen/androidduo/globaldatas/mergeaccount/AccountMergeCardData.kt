/*
 * Holds the merge card's email, which may be null, and the JSON "send_mail" flag.
 */
package co.uk.dormefen.androidduo.globaldatas.mergeaccount

import com.google.gson.annotations.SerializedName

data class AccountMergeCardData(
        val email: String?,
        @SerializedName("send_mail")
        val isEmailSent: Boolean
)
