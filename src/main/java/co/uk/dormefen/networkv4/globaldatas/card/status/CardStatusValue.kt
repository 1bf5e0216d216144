/*
 * Maps integer card status codes to named stages of a card's lifecycle and marks some stages as
 * active.
 */
package co.uk.dormefen.networkv4.globaldatas.card.status

enum class CardStatusValue(val code: Int) {
    NO_CARD_PROCESS(code = 0),
    CARD_PROCESS_INITIATED(code = 1),
    ID_SUBMITTED(code = 2),
    ID_APPROVED(code = 3),
    CARD_PRINTING(code = 4),
    AWAITING_POSTAGE(code = 5),
    ACTIVE(code = 6),
    AWAITING_ACTIVATION(code = 7),
    /**
     * The codes jump from 7 to 10, so values such as 8 or 9 match no entry and resolve to
     * NO_CARD_PROCESS.
     */
    CARD_EXPIRED(code = 10),
    ;

    /**
     * AWAITING_ACTIVATION and CARD_EXPIRED are not active, even though the card already exists.
     */
    fun isActiveStatus(): Boolean = when (this) {
        CARD_PRINTING, AWAITING_POSTAGE, ACTIVE -> true
        else -> false
    }

    companion object
    {
        // Unknown or missing codes fall back to NO_CARD_PROCESS
        fun getCardStatusValue(value: Int?): CardStatusValue = if (value != null) {
            // This is a linear scan over the entries, so 10 gives CARD_EXPIRED and 8 gives
            // NO_CARD_PROCESS.
            values().firstOrNull {
                it.code == value
            } ?: NO_CARD_PROCESS
        } else NO_CARD_PROCESS
    }

}
