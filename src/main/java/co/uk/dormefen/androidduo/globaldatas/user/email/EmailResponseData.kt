/*
 * Holds the main and optional spare email with their IntBoolean validation flags; SerializedName
 * maps the lowercase JSON keys onto these properties.
 */
package co.uk.dormefen.androidduo.globaldatas.user.email

import co.uk.dormefen.androidduo.utils.IntBoolean
import com.google.gson.annotations.SerializedName

data class EmailResponseData(
  val email: String,
  @SerializedName("validated") val isEmailValidated: IntBoolean,
  @SerializedName("spareemail") val spareEmail: String?,
  @SerializedName("spareemailvalidated") val isSpareEmailValidated: IntBoolean,
)
