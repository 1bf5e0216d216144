package co.uk.dormefen.androidduo.utils

import android.content.SharedPreferences

/**
 * One read or write of a value stored as text under [key]; the transforms turn that text into
 * the value and back. The maps in the companion read the usual literal types.
 */
sealed class SharedPreferenceEntry<T>(val key: SharedPreferencesIdentifier) {

    /**
     * Get returns the stored value (or [value] when absent); Put writes [value] and returns it.
     */
    abstract fun execute(preferences: SharedPreferences, value: T?): T?

    class Get<T>(
        identifier: SharedPreferencesIdentifier,
        val transform: (String) -> T?
    ) : SharedPreferenceEntry<T>(identifier) {
        override fun execute(preferences: SharedPreferences, value: T?): T? =
            preferences.getLiteral(key, transform) ?: value
    }

    class Put<T>(
        identifier: SharedPreferencesIdentifier,
        val transform: (T) -> String
    ) : SharedPreferenceEntry<T>(identifier) {
        override fun execute(preferences: SharedPreferences, value: T?): T? {
            value?.let { preferences.edit().putString(key.key, transform(it)).apply() }
            return value
        }
    }

    companion object {
        val stringMap: (String) -> String? = { it }
        val intMap: (String) -> Int? = { it.toIntOrNull() }
        val longMap: (String) -> Long? = { it.toLongOrNull() }
        val boolMap: (String) -> Boolean? = { it.toBooleanStrictOrNull() }
    }
}
