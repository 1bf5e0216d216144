/*
 * Holds file-private string keys: two text keys for offer redemption and button wording, and an
 * experiment flag name.
 */
@file:JvmName("CompanyOfferViewModelKt")

package co.uk.dormefen.androidduo.main.companyoffer.viewmodel

private const val OFFER_REDEEM_TEXT = "offer_redeem_text"

private const val OFFER_BUTTON_TEXT = "offer_button_text"

private const val EXPERIMENT_FLAG = "hide-codes"
