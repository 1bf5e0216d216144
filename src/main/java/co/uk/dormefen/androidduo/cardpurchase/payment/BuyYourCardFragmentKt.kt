/*
 * Constants that report a card payment outcome: a key for the failure message and two distinct
 * result codes.
 */
@file:JvmName("BuyYourCardFragmentKt")

package co.uk.dormefen.androidduo.cardpurchase.payment

const val CARD_PAYMENT_FAILURE_MESSAGE_PARAM = "failureMessage"
const val CARD_PAYMENT_RESULT_SUCCESS = 10001
const val CARD_PAYMENT_RESULT_FAILURE = 10002
