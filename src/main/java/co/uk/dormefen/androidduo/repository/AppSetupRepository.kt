/*
 * Stores the user's AppSetupContext as JSON in secure shared preferences and keeps the last
 * written copy in memory. The companion describes a migration that reads the JSON under the old
 * bucket and key and parses it into AppSetupContext with Gson. It then writes the result back out
 * under the new bucket and key. Reads try memory first, then storage, then
 * AppSetupContext.default. Both update methods read the current context through get, change one
 * field and write it back through insert.
 */
package co.uk.dormefen.androidduo.repository

import co.uk.dormefen.androidduo.utils.ISharedPreferences
import co.uk.dormefen.androidduo.utils.SharedPreferenceEntry
import co.uk.dormefen.androidduo.utils.SharedPreferencesBucket
import co.uk.dormefen.androidduo.utils.SharedPreferencesIdentifier
import co.uk.dormefen.androidduo.utils.SharedPreferencesMigration
import co.uk.dormefen.androidduo.utils.SharedPreferencesMigrationData
import co.uk.dormefen.androidduo.utils.SharedPreferencesType
import co.uk.dormefen.androidduo.utils.StringIdentifier
import co.uk.dormefen.androidduo.utils.sharedPreferences

import com.google.gson.Gson

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AppSetupRepository: KoinComponent {

    companion object: SharedPreferencesMigration, KoinComponent {
        private val gson: Gson by inject()

        override val identifier: SharedPreferencesIdentifier = StringIdentifier("migrations.person")
        override val sourceBucket: SharedPreferencesBucket = SharedPreferencesBucket("SHARED_PREFERENCES_APP_SETUP")
        override val targetBucket: SharedPreferencesBucket = SharedPreferencesBucket("user.data.appSetup")

        // Moves the JSON stored under the old key into the new bucket and key
        override val migrations: List<SharedPreferencesMigrationData<*>> get() = listOf(
            SharedPreferencesMigrationData(
                SharedPreferenceEntry.Get(
                    identifier = sourceKey,
                    transform = { serialised -> gson.fromJson(serialised, AppSetupContext::class.java) }
                ),
                SharedPreferenceEntry.Put(
                    identifier = targetKey,
                    transform = { setupContext -> gson.toJson(setupContext) }
                )
            )
        )

        /**
         * The migrations getter builds its list each time it is read, so these keys, declared
         * after it, are already set by then.
         */
        private val sourceKey = StringIdentifier("APP_SETUP_KEY")

        private val targetKey = StringIdentifier("appSetup.data")
    }

    private val sharedPreferencesLazy: Lazy<ISharedPreferences> = sharedPreferences(SharedPreferencesType.Secure)
    private val sharedPreferences: ISharedPreferences by sharedPreferencesLazy

    /**
     * Only insert fills this; get does not cache what it loads, so until the first insert every
     * get reads storage again.
     */
    private var value: AppSetupContext? = null

    fun insert(data: AppSetupContext) {
        // The value is written to storage before the cache, so the cache only ever holds something
        // that was also passed to put.
        sharedPreferences.put(bucket = targetBucket, key = targetKey, value = data)
        value = data
    }

    fun update(dateOfBirth: String) {
        val current = get()
        current.dateOfBirth = dateOfBirth
        insert(data = current)
    }

    fun updateMobile(number: String) {
        val current = get()
        current.mobile = number
        insert(data = current)
    }

    fun get(): AppSetupContext {
        return value ?: (sharedPreferences.get(targetBucket, targetKey, AppSetupContext::class.java) ?: AppSetupContext.default)
    }
}
