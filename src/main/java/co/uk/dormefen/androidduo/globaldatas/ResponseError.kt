/*
 * Models an error response as GlobalData, reading its value from the JSON field named "data".
 */
package co.uk.dormefen.androidduo.globaldatas

import co.uk.dormefen.networkv4.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class ResponseError(
    @SerializedName("data")
    override val value: Any,
    override val message: String,
    override val success: Boolean
) : GlobalData<Any>
