/*
 * Gson model of a change-email response that maps the JSON "data" object onto the GlobalData
 * value.
 */
package co.uk.dormefen.androidduo.globaldatas.mergeaccount

import co.uk.dormefen.androidduo.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class ChangeEmail(
        @SerializedName("data")
        override val value: ChangeEmailData,
        override val message: String,
        override val success: Boolean
): GlobalData<ChangeEmailData>
