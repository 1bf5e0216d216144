/*
 * Maps raw card status strings to constants, each constant holding its exact wire text.
 */
package co.uk.dormefen.kmmkonnect.identity

/**
 * The status text must match incoming data exactly, case included, for from to find it.
 */
enum class CardStatus(val status: String) {
    Unknown("UNKNOWN"),
    AwaitingId("AWAITING_ID"),
    AwaitingIdApproval("AWAITING_ID_APPROVAL"),
    IdApproved("ID_APPROVED"),
    AddedToBatch("ADDED_TO_BATCH"),
    UserBatched("USER_BATCHED"),
    PhysicalCard("PHYSICAL_CARD"),
    AwaitingActivation("AWAITING_ACTIVATION"),
    CardLost("CARD_LOST"),
    CardExpiredByAdmin("CARD_EXPIRED_BY_ADMIN"),
    CardExpired("CARD_EXPIRED"),
    Declined("DECLINED"),
    PendingRefund("PENDING_REFUND"),
    Refunded("REFUNDED");

    companion object {
        // Unrecognised status strings map to Unknown.
        fun from(data: String): CardStatus {
            // Scans in declaration order, so the first constant with equal text wins; for example
            // "REFUNDED" yields Refunded.
            return CardStatus.values().firstMatch { it.status == data } ?: Unknown
        }
    }
}
