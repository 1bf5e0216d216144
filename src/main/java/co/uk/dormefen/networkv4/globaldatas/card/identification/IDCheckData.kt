/*
 * ID check payload: a result code plus the JSON upload_enabled flag.
 */
package co.uk.dormefen.networkv4.globaldatas.card.identification

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IDCheckData(
    val code: IDCheckCode,
    @SerializedName("upload_enabled")
    val uploadEnabled: Boolean
) : Serializable
