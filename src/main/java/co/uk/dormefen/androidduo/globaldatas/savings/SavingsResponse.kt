/*
 * Generic GlobalData envelope whose payload of type T is read by Gson from the JSON "data" key.
 */
package co.uk.dormefen.androidduo.globaldatas.savings

import co.uk.dormefen.androidduo.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

data class SavingsResponse<T>(
    @SerializedName("data") override val value: T,
    override val message: String,
    override val success: Boolean
) : GlobalData<T>
