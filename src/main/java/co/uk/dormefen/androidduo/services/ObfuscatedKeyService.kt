/*
 * Gets a key by hashing the identifier, finding the string-array resource named k_ plus that hash,
 * and joining its entries. A null identifier or a missing resource (id 0) gives an empty string.
 */
package co.uk.dormefen.androidduo.services

import android.content.Context
import co.uk.dormefen.androidduo.utils.sha256

class ObfuscatedKeyService(private val context: Context) : IObfuscatedKeyService {
    override fun <K : IObfuscatedKeyIdentifier> getKey(identifier: K): String =
        identifier.identifier
            ?.sha256()
            ?.let { context.resources.getIdentifier("k_$it", "array", context.packageName) }
            ?.takeIf { it != 0 }
            ?.let(context.resources::getStringArray)
            ?.toList()
            ?.joinToString("")
            .orEmpty()
}
