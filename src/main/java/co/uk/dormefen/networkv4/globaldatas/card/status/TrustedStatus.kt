/*
 * A response envelope with a success flag and a message, whose TrustedStatusData payload is read
 * from the JSON key data.
 */
package co.uk.dormefen.networkv4.globaldatas.card.status

import co.uk.dormefen.networkv4.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

data class TrustedStatus(
    override val success: Boolean,
    override val message: String,
    @SerializedName("data") override val value: TrustedStatusData
) : GlobalData<TrustedStatusData>
