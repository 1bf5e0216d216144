/*
 * Gson-mapped response holding a success flag, a message and a TrustedStatusData read from the
 * JSON "data" key, exposed through GlobalData.
 */
package co.uk.dormefen.androidduo.globaldatas.card.status

import co.uk.dormefen.androidduo.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class TrustedStatus(override val success: Boolean,
                         override val message: String,
                         @SerializedName("data")
                         override val value: TrustedStatusData): GlobalData<TrustedStatusData>
