/*
 * Result codes and an argument key for reporting card payment outcomes.
 */
@file:JvmName("AbstractBuyYourCardFragmentKt")

package co.uk.dormefen.androidduo.cardpurchase.payment

const val CARD_PAYMENT_RESULT_SUCCESS = 10001

const val CARD_PAYMENT_RESULT_FAILURE = 10002

const val CARD_PAYMENT_FAILURE_MESSAGE_PARAM = "failureMessage"
