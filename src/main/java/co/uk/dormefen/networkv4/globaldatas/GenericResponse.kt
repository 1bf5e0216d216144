/*
 * Concrete result whose "data" JSON field, through Gson, fills the untyped value of GlobalData.
 */
package co.uk.dormefen.networkv4.globaldatas

import com.google.gson.annotations.SerializedName

data class GenericResponse(@SerializedName("data") override val value: Any, override val message: String, override val success: Boolean) : GlobalData<Any>
