/*
 * Pairs an ID-check outcome code with the "upload_enabled" flag, and stays Serializable because
 * IDCheck holds it.
 */
package co.uk.dormefen.androidduo.globaldatas.card.identification

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IDCheckData(
    val code: IDCheckCode,
    @SerializedName("upload_enabled")
    val uploadEnabled: Boolean
) : Serializable
