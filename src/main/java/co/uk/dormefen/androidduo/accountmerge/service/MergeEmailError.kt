/*
 * Pairs each email merge outcome with its string code, me001 to me009; success outcomes such as
 * ME6_SUCCESS_EMAIL_CHANGE are included.
 */
package co.uk.dormefen.androidduo.accountmerge.service

enum class MergeEmailError(val code: String) {
    ME1_DATA_NOT_MATCH("me001"),
    ME2_ALLOW_MERGE("me002"),
    ME3_REVERSE_CARD_MERGE("me003"),
    ME4_DUAL_CARD_MERGE("me004"),
    ME5_NO_CARD_TO_MERGE("me005"),
    ME6_SUCCESS_EMAIL_CHANGE("me006"),
    ME7_UNKNOWN_ERROR("me007"),
    ME8_PRIMARY_EQUAL_SECONDARY("me008"),
    ME9_NEW_EQUAL_OLD("me009")
}
