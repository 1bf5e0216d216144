/*
 * Values of emailType, also sent as a string in the update-email request.
 */
package co.uk.dormefen.androidduo.main.account.personal

const val PRIMARY_EMAIL_TAG = 0

const val SECONDARY_EMAIL_TAG = 1
