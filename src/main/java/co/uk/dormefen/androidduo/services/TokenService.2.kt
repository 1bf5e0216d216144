package co.uk.dormefen.androidduo.services

import org.koin.core.KoinComponent
import org.koin.core.inject

private const val TOKEN_PREFIX = "Basic"
private const val USERNAME_COLON_SECRET = "<username>:<secret>"
private const val HOURS_IN_MILLIS = 3600000L

/**
 * Each call builds a throwaway KoinComponent, so TokenService is looked up from Koin on every call
 * rather than held.
 */
internal fun getBasicToken() = object : KoinComponent {
    val value: TokenService by inject()
}.value.getBasicToken()

internal fun getBearerToken() = object : KoinComponent {
    val value: TokenService by inject()
}.value.let { if (hasValidTokenTimestamp()) it.getBearerToken() else "" }

internal fun hasValidTokenTimestamp() = object : KoinComponent {
    val value: TokenService by inject()
}.value.isTokenTimeStampValid()

/**
 * False when the bearer token is empty or the timestamp check fails.
 */
internal fun isTokenValid(): Boolean =
    getBearerToken().isNotEmpty() && hasValidTokenTimestamp()
