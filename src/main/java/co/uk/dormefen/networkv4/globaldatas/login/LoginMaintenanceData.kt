/*
 * Carries a maintenance flag, read from the JSON key androidLogin, together with a login title and
 * message.
 */
package co.uk.dormefen.networkv4.globaldatas.login

import com.google.gson.annotations.SerializedName

data class LoginMaintenanceData(
        @SerializedName("androidLogin")
        val isMaintenance: Boolean,
        val loginTitle: String,
        val loginMessage: String
)
