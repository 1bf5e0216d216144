/*
 * Contract for a keyed, suspending upgrade that reads legacy preferences and signals success by
 * callback.
 */
package co.uk.dormefen.androidduo.services

import android.content.SharedPreferences

@Deprecated("Not needed")
interface LegacyUpgrade {
    val key: String
    suspend fun upgrade(legacySharedPreferences: SharedPreferences, onSuccess: () -> Unit)
}
