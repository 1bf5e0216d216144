/*
 * Supplies ITokenRetrieval credentials from string-array resources: each fixed name is hashed with
 * sha256(), prefixed with k_, looked up in the app package, and the array entries joined. The
 * Context is fetched from Koin on every call, and nothing is cached.
 */
package co.uk.dormefen.androidduo.utils

import android.content.Context

import co.uk.dormefen.networkv4.services.ITokenRetrieval

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object TokensUtils: ITokenRetrieval{
    /**
     * Joins the entries of the string array resource named "k_" followed by the SHA-256 of [data].
     */
    fun getHashedToken(data: String): String{
        val context: Context = object : KoinComponent {
            val value: Context by inject()
        }.value
        val hashedToken = data.sha256()
        // getIdentifier returns 0 for a missing name, and getStringArray(0) then throws
        // Resources.NotFoundException.
        val identifier = context.resources.getIdentifier("k_" + hashedToken, "array", context.packageName)
        return context.resources.getStringArray(identifier).toList().joinToString(separator = "")
    }

    override val username: String
        get() = getHashedToken("USERNAME_NON_AUTH")
    override val password: String
        get() = getHashedToken("PASS_NON_AUTH")
}
