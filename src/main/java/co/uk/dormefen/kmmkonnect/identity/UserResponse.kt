/*
 * Kotlinx-serializable model of a user response: a message plus data holding a profile and cards,
 * with helpers for choosing the active card and converting a card's raw status text.
 */
package co.uk.dormefen.kmmkonnect.identity

import kotlinx.serialization.Serializable

@Serializable
data class UserResponse(
    val message: String,
    val data: Data
) {
    @Serializable
    data class Data(
        val profile: Profile,
        val cards: List<Card>,
        val legacyId: Int = 0,
        val uuid: String = ""
    ) {
        // The active card is the one with the highest numeric card id
        fun getActiveCard(): Card? {
            // Returns null for an empty list; ids compare as Long, so "10" beats "9", and a
            // non-numeric cardId throws NumberFormatException.
            return cards.maxByOrNull { it.cardId.toLong() }
        }

        @Serializable
        data class Profile(
            val firstname: String,
            val surname: String,
            val organisation: String,
            val dob: String?,
            val gender: String?,
            val mobile: String,
            val spareEmailValidated: Int
        )

        @Serializable
        data class Card(
            val cardId: String,
            val expires: String,
            val cardStatus: String,
            val datePosted: String?
        ) {
            fun toCardStatus(): CardStatus {
                return CardStatus.from(cardStatus)
            }
        }
    }
}
