/*
 * Keeps the captured mobile-number data in the insecure shared-preferences store under one bucket
 * and key. It has no in-memory copy, so every get reads storage. Reads, writes and removal each
 * run inside withSharedPreferences scoped to that bucket.
 */
package co.uk.dormefen.androidduo.repository

import co.uk.dormefen.androidduo.utils.ISharedPreferences
import co.uk.dormefen.androidduo.utils.SharedPreferencesBucket
import co.uk.dormefen.androidduo.utils.SharedPreferencesType
import co.uk.dormefen.androidduo.utils.StringIdentifier
import co.uk.dormefen.androidduo.utils.get
import co.uk.dormefen.androidduo.utils.injectSharedPreferences
import co.uk.dormefen.androidduo.utils.put
import co.uk.dormefen.networkv4.globaldatas.mobilenumber.CaptureMobileNumberData

import org.koin.core.component.KoinComponent

class CaptureMobileNumberRepository : MutableRepository<CaptureMobileNumberData>, KoinComponent {

    private val sharedPreferencesLazy: Lazy<ISharedPreferences> =
        injectSharedPreferences(SharedPreferencesType.Insecure)
    private val sharedPreferences: ISharedPreferences by sharedPreferencesLazy

    private val sharedPreferencesBucket = SharedPreferencesBucket("user.data.mobile_number")

    private val sharedPreferencesIdentifier = StringIdentifier("mobile_number.data")

    /**
     * Looks up the key, with CaptureMobileNumberData.defaultValue passed to withSharedPreferences
     * as the value to fall back on.
     */
    override suspend fun get(): CaptureMobileNumberData {
        return sharedPreferences.withSharedPreferences(
            sharedPreferencesBucket,
            CaptureMobileNumberData.defaultValue
        ) {
            get(sharedPreferencesIdentifier, CaptureMobileNumberData::class.java)
        }
    }

    override fun set(data: CaptureMobileNumberData) {
        sharedPreferences.withSharedPreferences(sharedPreferencesBucket) {
            put(sharedPreferencesIdentifier, data)
        }
    }

    override fun clear() {
        sharedPreferences.withSharedPreferences(sharedPreferencesBucket) {
            // Removes only this key and leaves any other entries in the bucket; apply commits the
            // edit in the background.
            edit().remove(sharedPreferencesIdentifier.key).apply()
        }
    }
}
