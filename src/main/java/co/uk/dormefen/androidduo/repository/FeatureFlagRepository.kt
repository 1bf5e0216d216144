/*
 * Stores the whole flag list as one array under the "flags.data" key of the app.data.flags bucket
 * in the insecure preferences. set overwrites that array and get reads it back.
 */
package co.uk.dormefen.androidduo.repository

import co.uk.dormefen.androidduo.utils.ISharedPreferences
import co.uk.dormefen.androidduo.utils.SharedPreferencesBucket
import co.uk.dormefen.androidduo.utils.SharedPreferencesType
import co.uk.dormefen.androidduo.utils.StringIdentifier
import co.uk.dormefen.androidduo.utils.sharedPreferences
import co.uk.dormefen.kmmflagkit.Flag
import org.koin.core.component.KoinComponent

/**
 * Keeps the last fetched feature flags, so they are known before the next fetch.
 */
class FeatureFlagRepository : KoinComponent {

    private val preferences: ISharedPreferences by sharedPreferences(SharedPreferencesType.Insecure)
    private val bucket = SharedPreferencesBucket("app.data.flags")
    private val identifier = StringIdentifier("flags.data")

    fun set(flags: List<Flag>) {
        preferences.put(bucket, identifier, flags.toTypedArray())
    }

    /**
     * The value is read back as Array<Flag>, the type set writes. An absent value becomes an empty
     * list.
     */
    fun get(): List<Flag> =
        preferences.get(bucket, identifier, Array<Flag>::class.java)?.toList() ?: emptyList()
}
