/*
 * Holds one savings record read by Gson; SerializedName maps the short JSON keys syncid, cid, mid
 * and oid.
 */
package co.uk.dormefen.networkv4.globaldatas.savings

import com.google.gson.annotations.SerializedName

data class SavingsListingData(
    @SerializedName("syncid")
    val syncId: Int,
    val `when`: String,
    val discount: Float,
    val total: Float,
    @SerializedName("cid")
    val companyId: String,
    @SerializedName("mid")
    val mapId: Int,
    @SerializedName("oid")
    val oId: Int,
)
