/*
 * Maps integer card status codes to named card stages, and falls back to NO_CARD_PROCESS when a
 * code is null or matches no entry.
 */
package co.uk.dormefen.androidduo.globaldatas.card.status

enum class CardStatusValue(val code: Int){
    NO_CARD_PROCESS(0),
    CARD_PROCESS_INITIATED(1),
    ID_SUBMITTED(2),
    ID_APPROVED(3),
    CARD_PRINTING(4),
    AWAITING_POSTAGE(5),
    ACTIVE(6),
    AWAITING_ACTIVATION(7),
    CARD_EXPIRED(10);


    companion object {
        /**
         * The codes are distinct, so singleOrNull finds at most one entry; for example, 8 finds
         * none and gives NO_CARD_PROCESS.
         */
        fun getCardStatusValue(value: Int?) : CardStatusValue =
            value?.let {
                values().singleOrNull {
                    it.code == value
                } ?: NO_CARD_PROCESS
            } ?: NO_CARD_PROCESS
    }
}
