/*
 * Wraps a response whose JSON "data" array becomes the list of local service results, alongside
 * message and success flag.
 */
package co.uk.dormefen.networkv4.globaldatas.localservice

import co.uk.dormefen.networkv4.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class LocalServiceResult(
    @SerializedName("data") override val value: List<LocalServiceResultData>,
    override val message: String,
    override val success: Boolean
) : GlobalData<List<LocalServiceResultData>>
