/*
 * Keeps an in-memory bearer token with the time it was set and treats it as expired one hour
 * later, and also supplies a fixed Basic header value. The top-level helpers fetch the
 * TokenService from Koin on each call and combine its checks.
 */
package co.uk.dormefen.androidduo.services

import co.uk.dormefen.androidduo.utils.convertToBase64String
import java.util.Calendar
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

private const val TOKEN_PREFIX = "Basic"
private const val USERNAME_COLON_SECRET = "<username>:<secret>"
private const val HOURS_IN_MILLIS = 3600000L

class TokenService {
    private var token: String? = null
    private var tokenTimeStamp: Long? = null

    val basicToken: String
        get() {
            return "Basic ${
                "<CLIENT_ID>:<CLIENT_SECRET>".convertToBase64String()
            }"
        }

    fun isTokenTimeStampValid(): Boolean {
        // With no timestamp, as before the first set or after invalidateToken, the check passes; a
        // token set at 1,000 ms stays valid until 3,601,000 ms.
        val timeStamp = this.tokenTimeStamp ?: return true
        val currentTimeStamp = Calendar.getInstance().timeInMillis
        val hour = 3600000L
        return currentTimeStamp < timeStamp + hour
    }

    var bearerToken: String
        get() = token ?: ""
        set(value) {
            this.token = value
            tokenTimeStamp = Calendar.getInstance().timeInMillis
        }

    fun invalidateToken() {
        this.token = null
        tokenTimeStamp = null
    }
}

internal val basicToken: String
    get() = object : KoinComponent {
        val value: TokenService by inject()
    }.value.basicToken

internal fun getBearerToken() = object : KoinComponent {
    val value: TokenService by inject()
}.value.let { if (hasValidTokenTimestamp()) it.bearerToken else "" }

internal fun hasValidTokenTimestamp() = object : KoinComponent {
    val value: TokenService by inject()
}.value.isTokenTimeStampValid()

/**
 * With no token set, getBearerToken returns an empty string, so this is false even though the
 * timestamp check passes.
 */
internal fun isTokenValid(): Boolean =
    getBearerToken().isNotEmpty() && hasValidTokenTimestamp()
