/*
 * Gson response envelope pairing message and success with identification details read from the
 * JSON "data" key.
 */
package co.uk.dormefen.networkv4.globaldatas.card.identification

import co.uk.dormefen.networkv4.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class Identification(
    @SerializedName("data") override val value: IdentificationData,
    override val message: String,
    override val success: Boolean
) : GlobalData<IdentificationData>
