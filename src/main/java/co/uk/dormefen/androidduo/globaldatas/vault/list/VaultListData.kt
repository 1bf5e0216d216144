/*
 * One vault entry parsed by Gson, mapping lowercase JSON keys to camel-case fields; the companion
 * reads numeric ids back out of an entry's link URL.
 */
package co.uk.dormefen.androidduo.globaldatas.vault.list

import android.net.Uri
import com.google.gson.annotations.SerializedName

private const val OFFER_ID_VAULT_LIST = "lid"

private const val COMPANY_ID_VAULT_LIST = "coid"

data class VaultListData(

    val code: String,

    @SerializedName("companyname")
    val companyName: String,

    val expires: String,

    @SerializedName("offername")
    val offerName: String,

    val terms: String,

    val link: String,

    @SerializedName("whenrequested")
    val whenRequested: String

) {

    companion object {

        /**
         * Parses the lid query parameter of link, so "?lid=42" gives 42; a missing parameter
         * yields 0, and a non-numeric value makes parseInt throw NumberFormatException.
         */
        fun getOfferId(link: String): Int {
            return Uri.parse(link).getQueryParameter(OFFER_ID_VAULT_LIST).let {
                if (it == null) {
                    return 0
                } else {
                    return Integer.parseInt(it)
                }
            }
        }

        /**
         * Same parsing as getOfferId, but for the coid parameter.
         */
        fun getCompanyId(link: String): Int {
            return Uri.parse(link).getQueryParameter(COMPANY_ID_VAULT_LIST).let {
                if (it == null) {
                    return 0
                } else {
                    return Integer.parseInt(it)
                }
            }
        }

    }

}
