/*
 * Holds the placeholder token and the plural word that ForceDisable2FAMobileRequestFragment
 * substitutes in its attempt-count error messages.
 */
@file:JvmName("ForceDisable2FAMobileRequestFragmentKt")

package co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.forcedisable

const val ERROR_MESSAGE_ATTEMPTS_PLACEHOLDER = "<REMAINING_ATTEMPTS>"

const val ERROR_MESSAGE_ATTEMPTS_WORD = "attempts"
