package co.uk.dormefen.androidduo.globaldatas.registation

import co.uk.dormefen.androidduo.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

/**
 * Data class that represents registration response data for the client.
 */
data class Registration(
        @SerializedName("data") override val value: RegistrationData,
        override val message: String,
        override val success: Boolean
) : GlobalData<RegistrationData>
