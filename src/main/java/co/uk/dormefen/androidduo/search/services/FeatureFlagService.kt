/*
 * Caches flag strings with their last fetch time, locking on the map for each access. load seeds
 * repository values with time 0, so they count as stale. Reads answer from the cache and may
 * launch a background refresh after thresholdMillis (default 300000 ms, five minutes). A refresh
 * fetches from FirebaseFlagProvider and saves every cached flag to the repository.
 */
package co.uk.dormefen.androidduo.search.services

import co.uk.dormefen.androidduo.repository.FeatureFlagRepository
import co.uk.dormefen.androidduo.services.data.FirebaseFlagProvider
import co.uk.dormefen.androidduo.utils.isAfter
import co.uk.dormefen.kmmflagkit.Flag
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FeatureFlagService(private val thresholdMillis: Int = 300000) : KoinComponent {

    companion object {
        const val SEARCH_VIEW_FLAG = "showWebSearchContent_Android"
        const val SHOW_WEB_HOME_CONTENT = "showWebHomeContent_Android"
    }

    private var allFlags = hashMapOf<String, Pair<Long, String>>()
    private val flagRepo: FeatureFlagRepository by inject()

    suspend fun load() {
        flagRepo.get()
            .map {
                synchronized(allFlags) { allFlags[it.key] = Pair(0L, it.value) }
            }
    }

    fun getBoolFlagValue(key: String, dispatcher: CoroutineDispatcher = Dispatchers.IO): Boolean {
        // A missing key or any string other than "true" (ignoring case) yields false. The refresh
        // is launched afterwards, so this call still returns the old value.
        val value = synchronized(allFlags) { allFlags[key] }?.second?.toBoolean() ?: false
        refreshWhenNecessary(key, dispatcher)

        return value
    }

    suspend fun getForceBoolFlagValue(key: String): Boolean {
        // Only an uncached key waits for the provider; the fresh timestamp it stores then keeps
        // the follow-up check from fetching again.
        val value = synchronized(allFlags) { allFlags[key] }?.second?.toBoolean() ?: refreshFlag(key)
        refreshWhenNecessary(key)

        return value
    }

    private fun refreshWhenNecessary(
        key: String,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) {
        CoroutineScope(dispatcher).launch {
            // Refresh when the flag was last updated before the threshold window (or never)
            val threshold = System.currentTimeMillis() - thresholdMillis
            if (threshold.isAfter(synchronized(allFlags) { allFlags[key] }?.first ?: 0L)) {
                refreshFlag(key)
            }
        }
    }

    private suspend fun refreshFlag(key: String): Boolean {
        val value = FirebaseFlagProvider.provideFlag(key)?.value
            ?: "false"
        // The list is built inside the lock because flagRepo.set suspends and must run outside it.
        val flags = synchronized(allFlags) {
            allFlags[key] = Pair(System.currentTimeMillis(), value)
            allFlags.map { Flag(it.key, it.value.second) }
        }
        flagRepo.set(flags)
        return value.toBoolean()
    }
}
