package co.uk.dormefen.androidduo.utils

import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.qualifier

/**
 * Utility to decide whether the fetch variant has to be fetched again
 */
class FetchVariantUtils : KoinComponent {

    /**
     * Returns true when no fetch has been recorded or the last one is older than 1 hour,
     * and then records the current time as the last fetch.
     */
    fun isVariantFetchRequired(): Boolean {
        val currentTimeStamp = System.currentTimeMillis()
        val fetchTimestamp: Long =
            sharedPreferences.getLiteral<Long>(targetBucket, targetKey, SharedPreferenceEntry.longMap) ?: 0L
        val hourInMillis = TimeUnit.HOURS.toMillis(1)
        return if (fetchTimestamp == 0L || currentTimeStamp - fetchTimestamp > hourInMillis) {
            sharedPreferences.putLiteral(targetBucket, targetKey, currentTimeStamp)
            true
        } else false
    }

    /**
     * Secure shared preferences hold the timestamp of the last fetch.
     */
    private val sharedPreferences: ISharedPreferences by inject(
        qualifier = SharedPreferencesType.Secure.qualifier
    )

    /**
     * Bucket and key under which the timestamp of the last fetch is stored
     */
    private val targetBucket = SharedPreferencesBucket(FETCH_VARIANT_BUCKET_NAME)
    private val targetKey = StringIdentifier(FETCH_VARIANT_DATA_KEY)

    companion object {
        private const val FETCH_VARIANT_BUCKET_NAME = "user.fetch.variant"
        private const val FETCH_VARIANT_DATA_KEY = "fetch.variant"
    }
}
