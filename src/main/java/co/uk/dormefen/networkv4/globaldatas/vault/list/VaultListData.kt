/*
 * Describes one vault entry as Gson reads it, mapping lowercase JSON keys to camel-case
 * properties. Companion helpers parse a link's query string for integer ids.
 */
package co.uk.dormefen.networkv4.globaldatas.vault.list

import android.net.Uri
import co.uk.dormefen.networkv4.utils.FilteredString
import com.google.gson.annotations.SerializedName

private const val OFFER_ID_VAULT_LIST = "lid"

private const val COMPANY_ID_VAULT_LIST = "cid"

data class VaultListData(
    val code: String,

    @SerializedName("companyname")
    val companyName: String,

    val expires: String,

    @SerializedName("offername")
    val offerName: FilteredString,

    val terms: String,
    val link: String,

    @SerializedName("whenrequested")
    val whenRequested: String
) {
    companion object {
        /**
         * Trims the lid value before parsing, so a missing or blank lid yields 0, while non-digits
         * make toInt throw.
         */
        fun getOfferId(link: String): Int {
            val offerIdStr = Uri.parse(link).getQueryParameter(OFFER_ID_VAULT_LIST)?.trim()
            return offerIdStr?.takeIf { it.isNotEmpty() }?.toInt() ?: 0
        }

        /**
         * Works like getOfferId but reads cid and does not trim, so surrounding spaces also make
         * toInt throw.
         */
        fun getCompanyId(link: String): Int {
            val companyIdStr = Uri.parse(link).getQueryParameter(COMPANY_ID_VAULT_LIST)
            return companyIdStr?.takeIf { it.isNotEmpty() }?.toInt() ?: 0
        }
    }
}
