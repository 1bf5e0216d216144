/*
 * Wraps the email payload, which Gson reads from the JSON "data" key, together with the response
 * message and success flag as a GlobalData.
 */
package co.uk.dormefen.networkv4.globaldatas.user.email

import co.uk.dormefen.networkv4.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class EmailResponse(
        @SerializedName("data")
        override val value: EmailResponseData,
        override val message: String,
        override val success: Boolean
) : GlobalData<EmailResponseData>
