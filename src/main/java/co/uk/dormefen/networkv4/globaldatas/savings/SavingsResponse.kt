/*
 * Generic response envelope: Gson fills value of type T from the JSON data key.
 */
package co.uk.dormefen.networkv4.globaldatas.savings

import co.uk.dormefen.networkv4.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

data class SavingsResponse<T>(
    @SerializedName("data")
    override val value: T,
    override val message: String,
    override val success: Boolean
) : GlobalData<T>
