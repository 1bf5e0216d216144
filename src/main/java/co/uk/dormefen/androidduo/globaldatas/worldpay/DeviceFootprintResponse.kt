/*
 * AuthResponse whose JSON keys "outcome" and "_links" map through Gson onto outcomeText and links,
 * along with the transaction reference and its DeviceDataCollection.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

import com.google.gson.annotations.SerializedName

data class DeviceFootprintResponse(
        @SerializedName("outcome") override val outcomeText : String,
        @SerializedName("_links")
        override val links : Map<String, Any>,
        val transactionReference : String,
        val deviceDataCollection: DeviceDataCollection
): AuthResponse
