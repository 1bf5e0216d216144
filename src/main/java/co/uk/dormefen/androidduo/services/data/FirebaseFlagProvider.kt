/*
 * Supplies feature flags from Firebase Remote Config by fetching and activating the latest values,
 * then reading one key as a string. Any failure is written to the log and reported as an analytics
 * event, and the caller gets null instead of a flag.
 */
package co.uk.dormefen.androidduo.services.data

import android.util.Log
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.kmmflagkit.Flag
import co.uk.dormefen.kmmflagkit.IFlagProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.tasks.await
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object FirebaseFlagProvider: IFlagProvider, KoinComponent {

    private val remoteConfig: FirebaseRemoteConfig by inject()

    override suspend fun provideFlag(key: String): Flag? {
        return try {
            // Awaited on every call, so each lookup suspends until fetch and activation finish.
            remoteConfig.fetchAndActivate().await()
            val value = remoteConfig.getValue(key).asString()
            Flag(key, value)
        } catch (e: Exception) {
            Log.e(
                "FIREBASE_FLAG_ERROR",
                "Error on fetching Flag from firebase \n ${e.message ?: ""}"
            )
            logEvent(AnalyticsEvent.FirebaseFlagRetrieveError)
            null
        }
    }
}
