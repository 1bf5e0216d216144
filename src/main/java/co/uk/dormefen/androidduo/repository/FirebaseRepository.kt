/*
 * Keeps the token as a literal string in the secure preferences, under "firebase.device.id" in the
 * user.data.firebase bucket. Each insert overwrites the previous value.
 */
package co.uk.dormefen.androidduo.repository

import co.uk.dormefen.androidduo.utils.ISharedPreferences
import co.uk.dormefen.androidduo.utils.SharedPreferenceEntry
import co.uk.dormefen.androidduo.utils.SharedPreferencesBucket
import co.uk.dormefen.androidduo.utils.SharedPreferencesType
import co.uk.dormefen.androidduo.utils.StringIdentifier
import co.uk.dormefen.androidduo.utils.sharedPreferences
import org.koin.core.component.KoinComponent

/**
 * Holds the Firebase device token last registered for push notifications; null removes it.
 */
class FirebaseRepository : KoinComponent {

    private val preferences: ISharedPreferences by sharedPreferences(SharedPreferencesType.Secure)
    private val bucket = SharedPreferencesBucket("user.data.firebase")
    private val identifier = StringIdentifier("firebase.device.id")

    fun insert(deviceId: String?) {
        preferences.putLiteral(bucket, identifier, deviceId)
    }

    /**
     * Reads the same bucket and key that insert writes, mapped back to a string through
     * SharedPreferenceEntry.stringMap. The result is null when the preferences return none.
     */
    fun get(): String? = preferences.getLiteral(bucket, identifier, SharedPreferenceEntry.stringMap)
}
