/*
 * Serializable response envelope for an ID check, with Gson filling value from the JSON "data"
 * key.
 */
package co.uk.dormefen.networkv4.globaldatas.card.identification

import co.uk.dormefen.networkv4.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable lets the result, including its code and data, be passed whole.
 */
data class IDCheck(
    override val success: Boolean,
    override val message: String,
    @SerializedName("data") override val value: IDCheckData
) : GlobalData<IDCheckData>, Serializable
