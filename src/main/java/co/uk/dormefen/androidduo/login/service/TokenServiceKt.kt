/*
 * Declares a file-private constant holding the Basic authorization scheme name.
 */
@file:JvmName("TokenServiceKt")

package co.uk.dormefen.androidduo.login.service

private const val TOKEN_PREFIX = "Basic"
