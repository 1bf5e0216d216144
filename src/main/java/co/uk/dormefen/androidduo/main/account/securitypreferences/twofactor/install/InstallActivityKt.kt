/*
 * Result codes for two-factor activities; InstallActivity adds 5 for installed.
 */
@file:JvmName("InstallActivityKt")

package co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.install

const val RC_2FA_SUCCESS = 1

const val RC_2FA_CANCEL = 2

const val RC_2FA_FAILED = 3

const val RC_2FA_DISABLED = 4
