/*
 * Holds an HTMLString payload, mapped by Gson from the JSON "data" key, alongside the response's
 * message and success flag.
 */
package co.uk.dormefen.androidduo.globaldatas.staticcontent

import co.uk.dormefen.androidduo.globaldatas.GlobalData
import co.uk.dormefen.androidduo.utils.HTMLString

import com.google.gson.annotations.SerializedName

data class HTMLData(
    @SerializedName("data") override val value: HTMLString,
    override val message: String,
    override val success: Boolean
): GlobalData<HTMLString>
