package co.uk.dormefen.androidduo.utils

import android.content.SharedPreferences
import com.google.gson.Gson
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.qualifier

/**
 * Reads and writes of single values on a [SharedPreferences] store, and the Koin look-up of the
 * [ISharedPreferences] of a [SharedPreferencesType].
 *
 * Literals keep their own type in the store and are read back through their text by a map such
 * as [SharedPreferenceEntry.intMap]; other values are stored as Gson JSON.
 */
inline fun <reified T> SharedPreferences.putLiteral(identifier: SharedPreferencesIdentifier, value: T?) {
    val editor = edit()
    when (value) {
        null -> editor.remove(identifier.key)
        is Boolean -> editor.putBoolean(identifier.key, value)
        is Int -> editor.putInt(identifier.key, value)
        is Long -> editor.putLong(identifier.key, value)
        is Float -> editor.putFloat(identifier.key, value)
        else -> editor.putString(identifier.key, value.toString())
    }
    editor.apply()
}

inline fun <T> SharedPreferences.getLiteral(identifier: SharedPreferencesIdentifier, map: (String) -> T?): T? =
    all[identifier.key]?.toString()?.let(map)

fun <T> SharedPreferences.put(identifier: SharedPreferencesIdentifier, value: T, gson: Gson = Gson()) {
    edit().putString(identifier.key, gson.toJson(value)).apply()
}

fun <T> SharedPreferences.get(identifier: SharedPreferencesIdentifier, clazz: Class<T>, gson: Gson = Gson()): T? =
    getString(identifier.key, null)?.let { gson.fromJson(it, clazz) }

inline fun <reified T> SharedPreferences.get(identifier: SharedPreferencesIdentifier, gson: Gson = Gson()): T? =
    get(identifier, T::class.java, gson)

/**
 * The [ISharedPreferences] bound in Koin for [type].
 */
fun KoinComponent.sharedPreferences(type: SharedPreferencesType): Lazy<ISharedPreferences> =
    inject(qualifier = type.qualifier)

fun KoinComponent.injectSharedPreferences(key: SharedPreferencesType): Lazy<ISharedPreferences> =
    sharedPreferences(key)
