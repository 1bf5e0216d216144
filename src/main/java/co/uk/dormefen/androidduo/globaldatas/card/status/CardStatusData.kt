/*
 * Holds a card's status as Gson maps it from JSON, with defaults for any fields a reply may omit.
 * A Koin-backed companion can also build one from a stored card details entity. That path merges
 * in the stored person's names and marks the card as paid.
 */
package co.uk.dormefen.androidduo.globaldatas.card.status

import co.uk.dormefen.androidduo.entities.CardDetailsEntity
import co.uk.dormefen.androidduo.repository.PersonRepository
import co.uk.dormefen.androidduo.utils.DateReadable
import co.uk.dormefen.androidduo.utils.DateTime
import co.uk.dormefen.androidduo.utils.Id

import com.google.gson.annotations.SerializedName

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

data class CardStatusData(
    val paid: Boolean,
    val status: CardStatusValue,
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
    @SerializedName("is_only_card") val isOnlyCard: Boolean = false,
    @SerializedName("application_made_iso") val applicationStartIso: DateTime? = null,
    @SerializedName("application_made") val applicationStart: DateReadable? = null
) {
    companion object : KoinComponent {
        // Fallback action when the card details carry none
        private const val ACTION_CARD_OPTION = "option"
        /**
         * Koin resolves this lazily on first access, so Koin must be started before
         * convertCardDataToCardStatus is called.
         */
        private val personRepository : PersonRepository by inject()

        fun convertCardDataToCardStatus(cardDetails: CardDetailsEntity): CardStatusData {
            val storedUserData = personRepository.get()
            // Arguments follow the constructor's order: paid is always true, a null card action
            // becomes "option" and datePosted fills cardSent. Null stored names become empty
            // strings. Note and statusName are set to empty strings, id and applicationStartIso to
            // null, and isOnlyCard to false, while applicationStart keeps its default.
            return CardStatusData(
                true,
                CardStatusValue.getCardStatusValue(cardDetails.cardStatus),
                cardDetails.cardAction ?: ACTION_CARD_OPTION,
                cardDetails.cardId,
                cardDetails.datePosted,
                cardDetails.expiresIso,
                cardDetails.expires,
                cardDetails.iCard,
                storedUserData.lName ?: "",
                storedUserData.fName ?: "",
                "",
                "",
                null,
                false,
                null
            )
        }
    }
}
