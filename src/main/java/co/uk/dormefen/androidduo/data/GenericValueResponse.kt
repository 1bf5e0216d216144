/*
 * Gson model for a response whose data field maps to value as raw JSON, plus a message and a
 * success flag.
 */
package co.uk.dormefen.androidduo.data

import co.uk.dormefen.networkv4.globaldatas.GlobalData
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

class GenericValueResponse(
    @SerializedName("data") override val value: JsonElement,
    override val message: String,
    override val success: Boolean
) : GlobalData<JsonElement>
