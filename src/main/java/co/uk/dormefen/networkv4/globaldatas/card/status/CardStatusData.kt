/*
 * Holds one card's status record as Gson decodes it from JSON, with SerializedName mapping the
 * lowercase and snake_case keys onto these properties. Apart from paid and status, every field has
 * a default, and many are nullable, so a response can leave them out.
 */
package co.uk.dormefen.networkv4.globaldatas.card.status

import co.uk.dormefen.networkv4.utils.DateReadable
import co.uk.dormefen.networkv4.utils.DateTime
import co.uk.dormefen.networkv4.utils.Id

import com.google.gson.annotations.SerializedName

data class CardStatusData(
    val paid: Boolean,
    val status: CardStatusValue?,
    val action: String = "",
    @SerializedName("cardid") val cardId: Id = Id(0, "0"),
    @SerializedName("cardsent") val cardSent: DateTime? = null,
    @SerializedName("expires_iso") val expiresIso: DateTime? = null,
    @SerializedName("expires") val expires: DateReadable? = null,
    @SerializedName("icard") val iCard: Boolean = false,
    @SerializedName("lastname") val lastName: String = "",
    val name: String = "",
    val note: String? = null,
    @SerializedName("statusname") val statusName: String = "",
    val id: String? = null,
    val serviceIntro: String? = null,
    val idRequirements: List<CardStatusIdRequired>? = null,
    @SerializedName("is_only_card") val isOnlyCard: Boolean = false,
    @SerializedName("application_made_iso") val applicationStartIso: DateTime? = null,
    @SerializedName("application_made") val applicationStart: DateReadable? = null
)
