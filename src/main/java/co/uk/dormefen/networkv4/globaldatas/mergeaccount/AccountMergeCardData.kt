/*
 * Merge payload: JSON key "send_mail" fills isEmailSent, and email may be null.
 */
package co.uk.dormefen.networkv4.globaldatas.mergeaccount

import com.google.gson.annotations.SerializedName

data class AccountMergeCardData(
    val email: String?,
    @SerializedName("send_mail")
    val isEmailSent: Boolean,
)
