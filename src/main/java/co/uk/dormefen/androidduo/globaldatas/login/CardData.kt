/*
 * Holds one card entry read from JSON: an action string, a numeric status and when it was posted.
 */
package co.uk.dormefen.androidduo.globaldatas.login

import co.uk.dormefen.androidduo.utils.DateTime
import com.google.gson.annotations.SerializedName

data class CardData(
        @SerializedName("cardaction") val cardAction: String,
        @SerializedName("cardstatus") val cardStatus: Int,
        @SerializedName("dateposted") val datePosted: DateTime)
