/*
 * Supplies per-bucket SharedPreferences encrypted with AndroidX Security: keys use AES256-SIV and
 * values use AES256-GCM, under an AES256-GCM master key. Creation failures are logged as analytics
 * events and return null, so callers must handle a missing store.
 */
package co.uk.dormefen.androidduo.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.gson.Gson
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SecureSharedPreferences(private val context: Context) : ISharedPreferences(), KoinComponent {

    override val gson by inject<Gson>()

    override fun getSharedPreferences(bucket: SharedPreferencesBucket): SharedPreferences? {
        // The master key is built on each call, outside the try, so failures while building it are
        // not caught here.
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        return try {
            EncryptedSharedPreferences.create(
                context,
                bucket.key,
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: InvalidProtocolBufferException) {
            // Protobuf errors are caught separately but handled the same way as any other
            // exception.
            logEvent(AnalyticsEvent.SecureSharedPrefsError, e)
            null
        } catch (e: Exception) {
            logEvent(AnalyticsEvent.SecureSharedPrefsError, e)
            null
        }
    }

}
