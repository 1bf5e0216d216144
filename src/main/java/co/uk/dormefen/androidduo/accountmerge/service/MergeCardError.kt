/*
 * Pairs each card merge outcome, failures and successes alike, with its string code, mc001 to
 * mc009.
 */
package co.uk.dormefen.androidduo.accountmerge.service

enum class MergeCardError(val code: String) {
    MC1_DATA_NOT_MATCH("mc001"),
    MC2_INVALID_CARD_ID("mc002"),
    MC3_DUO_CARD_NOT_ALLOWED("mc003"),
    MC4_SUCCESS_MERGE("mc004"),
    MC5_SUCCESS_VALIDATION_MERGE("mc005"),
    MC6_UNKNOWN_ERROR("mc006"),
    MC7_LOST_CARD("mc007"),
    MC8_EXPIRED_CARD("mc008"),
    MC9_CARD_NOT_ACTIVE("mc009")
}
