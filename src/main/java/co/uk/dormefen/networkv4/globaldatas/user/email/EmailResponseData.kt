/*
 * Holds the main and spare email addresses with their validation states, which Gson maps from the
 * keys "validated", "spareemail" and "spareemailvalidated".
 */
package co.uk.dormefen.networkv4.globaldatas.user.email

import co.uk.dormefen.networkv4.utils.IntBoolean
import com.google.gson.annotations.SerializedName

data class EmailResponseData(
        val email: String,
        @SerializedName("validated")
        val isEmailValidated: IntBoolean,
        @SerializedName("spareemail")
        val spareEmail: String?,
        @SerializedName("spareemailvalidated")
        val isSpareEmailValidated: IntBoolean
)
