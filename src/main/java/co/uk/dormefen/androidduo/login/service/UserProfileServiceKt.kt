/*
 * Declares two file-private string constants, with the file's Java class named
 * UserProfileServiceKt.
 */
@file:JvmName("UserProfileServiceKt")

package co.uk.dormefen.androidduo.login.service

private const val CARD_PREFIX = "card_prefix"

private const val ERROR_MSG = "error_alert_message_3"
