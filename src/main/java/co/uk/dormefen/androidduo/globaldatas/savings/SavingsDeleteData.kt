/*
 * Carries an integer company id, which Gson maps to the JSON key cid.
 */
package co.uk.dormefen.androidduo.globaldatas.savings

import com.google.gson.annotations.SerializedName

data class SavingsDeleteData(
        @SerializedName("cid") val companyId: Int
)
