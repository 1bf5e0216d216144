/*
 * Holds one saving record as Gson reads it, with a string company id matching SavingsInfoData's
 * cid.
 */
package co.uk.dormefen.androidduo.globaldatas.savings

import com.google.gson.annotations.SerializedName

/**
 * Backticks let the Kotlin keyword when serve as both the field name and its JSON key.
 */
data class SavingsListingData(
        @SerializedName("syncid") val syncId: Int,
        val `when`: String,
        val discount: Float,
        val total: Float,
        @SerializedName("cid") val companyId: String,
        @SerializedName("mid") val mapId: Int,
        @SerializedName("oid") val oId: Int
)
