package co.uk.dormefen.androidduo.utils

import android.content.SharedPreferences
import com.google.gson.Gson

abstract class ISharedPreferences {
    protected abstract val gson: Gson

    /**
     * Get an instance of [SharedPreferences] from a known bucket equal to [bucket]
     */
    abstract fun getSharedPreferences(bucket: SharedPreferencesBucket): SharedPreferences?

    /**
     * Check if [identifier] exists in [bucket]
     */
    fun contains(bucket: SharedPreferencesBucket, identifier: SharedPreferencesIdentifier): Boolean {
        // A missing bucket counts as the identifier being absent, so callers can't tell the two
        // apart.
        return getSharedPreferences(bucket)?.contains(identifier.key) ?: false
    }

    /**
     * Provides [block] with an instance of [SharedPreferences] from a known [bucket]
     */
    fun with(bucket: SharedPreferencesBucket, block: SharedPreferences.() -> Unit) {
        // When no bucket is available the block is skipped without any signal to the caller.
        getSharedPreferences(bucket)?.block() ?: return
    }

    /**
     * Provides [block] with an instance of [SharedPreferences] from a known [bucket],
     * returning the result of the block, or null if the bucket is unavailable
     */
    fun <T> withSharedPreferences(
        bucket: SharedPreferencesBucket,
        block: SharedPreferences.() -> T
    ): T? {
        // Null is returned both when the bucket is unavailable and when the block itself returns
        // null.
        return getSharedPreferences(bucket)?.block() ?: return null
    }

    /**
     * Provides [block] with an instance of [SharedPreferences] from a known [bucket],
     * returning the result of the block, or [default] if the bucket is unavailable or the
     * result is null
     */
    fun <T> withSharedPreferences(
        bucket: SharedPreferencesBucket,
        default: T,
        block: SharedPreferences.() -> T?
    ): T {
        // Example: if the block returns null for a missing key, the caller gets default rather
        // than null.
        return getSharedPreferences(bucket)?.block() ?: return default
    }

    /**
     * Delete the [key] from [bucket]
     */
    fun delete(bucket: SharedPreferencesBucket, key: SharedPreferencesIdentifier) {
        // apply() updates the in-memory copy at once and writes to disk asynchronously; a missing
        // bucket makes this a no-op.
        getSharedPreferences(bucket)?.edit()?.remove(key.key)?.apply()
    }

    /**
     * Store the [value] into [bucket] with [key]
     */
    inline fun <reified T> putLiteral(
        bucket: SharedPreferencesBucket,
        key: SharedPreferencesIdentifier,
        value: T?
    ) {
        // Nothing is stored when the bucket is unavailable. Unlike put, this path is not given
        // gson.
        getSharedPreferences(bucket)?.putLiteral(key, value)
    }

    /**
     * Get the value associated with [key] from [bucket], passing it via [map] to transform the
     * value to your required type
     */
    inline fun <reified T> getLiteral(
        bucket: SharedPreferencesBucket,
        key: SharedPreferencesIdentifier,
        map: (String) -> T?
    ): T? {
        // Yields null when the bucket is unavailable, before map is ever called.
        return getSharedPreferences(bucket)?.getLiteral(key, map)
    }

    /**
     * Store the [value] into [bucket] with [key]
     */
    fun <T> put(bucket: SharedPreferencesBucket, key: SharedPreferencesIdentifier, value: T) {
        // Routed through the shared gson, so get must read it back with the same gson.
        getSharedPreferences(bucket)?.put(key, value, gson)
    }

    /**
     * Get the value associated with [key] from [bucket], assigning it to [clazz]
     */
    fun <T> get(
        bucket: SharedPreferencesBucket,
        key: SharedPreferencesIdentifier,
        clazz: Class<T>
    ): T? {
        return getSharedPreferences(bucket)?.get(key, clazz, gson)
    }
}
