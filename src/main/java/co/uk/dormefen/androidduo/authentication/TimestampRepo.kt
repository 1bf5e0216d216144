/*
 * Stores and reads one Long timestamp in a secure shared-preferences bucket. A single object
 * serves both the read and the write timestamp repository interfaces.
 */
package co.uk.dormefen.androidduo.authentication

import co.uk.dormefen.androidduo.utils.ISharedPreferences
import co.uk.dormefen.androidduo.utils.SharedPreferencesBucket
import co.uk.dormefen.androidduo.utils.SharedPreferencesType
import co.uk.dormefen.androidduo.utils.StringIdentifier
import co.uk.dormefen.androidduo.utils.get
import co.uk.dormefen.androidduo.utils.injectSharedPreferences
import co.uk.dormefen.androidduo.utils.put
import com.dormefen.kmmidentikit.repos.IReadTimestampRepo
import com.dormefen.kmmidentikit.repos.IWriteTimestampRepo
import org.koin.core.component.KoinComponent

object TimestampRepo : IWriteTimestampRepo, IReadTimestampRepo, KoinComponent {

    /**
     * Obtained from Koin through a property delegate and keyed to the Secure preferences type.
     */
    private val sharedPreferences: ISharedPreferences by injectSharedPreferences(key = SharedPreferencesType.Secure)
    private val sharedPreferencesBucket = SharedPreferencesBucket("user.authentication.data")
    private val sharedPreferencesIdentifier = StringIdentifier("timestamp.data")

    override fun set(timestamp: Long) {
        sharedPreferences.withSharedPreferences(sharedPreferencesBucket) {
            // Writes to the same identifier every time, so each call replaces the earlier
            // timestamp.
            put(sharedPreferencesIdentifier, timestamp)
        }
    }

    override fun get(): Long? {
        // Passes null alongside the block and returns Long?, so a missing timestamp reaches
        // callers as null.
        return sharedPreferences.withSharedPreferences(sharedPreferencesBucket, null) {
            get<Long>(sharedPreferencesIdentifier)
        }
    }
}
