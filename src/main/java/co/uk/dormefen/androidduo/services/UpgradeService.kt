/*
 * Runs a legacy upgrade at most once: it reads the old shared preferences through the injected
 * legacy service and skips the upgrade when its key is already flagged in the "upgrades"
 * preferences. The upgrade receives a callback that sets that flag, so it counts as done only once
 * it calls back.
 */
package co.uk.dormefen.androidduo.services

import android.content.Context
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Deprecated("Not needed")
class UpgradeService(private val context: Context) : KoinComponent {

    private val legacyDataService: LegacyDataService by inject()
    private val favouritesUpgrade: FavouritesUpgrade by inject()

    fun runUpgrade(upgrade: LegacyUpgrade) {
        // With no legacy preferences, nothing runs and no flag is set.
        val sharedPrefs = legacyDataService.fetchSharedPreferences() ?: return
        val preferences = context.getSharedPreferences(SHARED_PREFERENCES_KEY, 0)

        val shown: Boolean = preferences.getBoolean(upgrade.key, false)
        if (shown) {
            return
        }

        // Blocks the calling thread until the upgrade's async work finishes.
        runBlocking(Dispatchers.IO) {
            try {
                coroutineScope { async {
                    upgrade.upgrade(
                        sharedPrefs,
                        {
                            preferences
                                .edit()
                                .putBoolean(upgrade.key, true)
                                .apply()
                        })
                }.await() }
            } catch (e: Exception) {
                // Errors are logged and swallowed, so the caller never sees a failure.
                Log.e("Legacy", e.localizedMessage ?: "Upgrade failed")
            }
        }
    }

    fun getFavouritesUpgrade(): LegacyUpgrade = favouritesUpgrade

    private companion object {
        private const val SHARED_PREFERENCES_KEY = "upgrades"
    }
}
