package co.uk.dormefen.networkv4.globaldatas.login

import co.uk.dormefen.networkv4.utils.DateTime
import com.google.gson.annotations.SerializedName

/**
 * The card data for a logged-in user.
 */
data class CardData(
    /**
     * The current card action
     */
    @SerializedName("cardaction")
    val cardAction: String,
    /**
     * The current user card status
     */
    @SerializedName("cardstatus")
    val cardStatus: Int,
    @SerializedName("dateposted")
    val datePosted: DateTime,
)
