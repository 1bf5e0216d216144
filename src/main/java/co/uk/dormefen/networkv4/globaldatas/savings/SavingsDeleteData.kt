/*
 * Holds one integer company id, which Gson reads and writes under the key "cid".
 */
package co.uk.dormefen.networkv4.globaldatas.savings

import com.google.gson.annotations.SerializedName

data class SavingsDeleteData(
    @SerializedName("cid")
    val companyId: Int
)
