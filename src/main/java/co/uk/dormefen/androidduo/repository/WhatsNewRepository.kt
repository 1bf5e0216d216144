/*
 * Tracks whether the current what's-new content has been seen by comparing two hashes in one
 * private SharedPreferences file: a content hash written elsewhere and a latest-seen hash. insert
 * marks the content as seen by copying the content hash across. get reports whether it has been
 * seen, first migrating any keys named after app versions.
 */
package co.uk.dormefen.androidduo.repository

import android.content.Context
import org.koin.core.component.KoinComponent

const val SHARED_PREFERENCE_KEY_WHATS_NEW = "SHARED_PREFERENCE_KEY_WHATS_NEW"
const val SHARED_PREFERENCE_KEY_WHATS_NEW_LATEST_HASH = "SHARED_PREFERENCE_KEY_WHATS_NEW_LATEST_HASH"
const val SHARED_PREFERENCE_KEY_WHATS_NEW_CONTENT_HASH = "SHARED_PREFERENCE_KEY_WHATS_NEW_CONTENT_HASH"

class WhatsNewRepository(private val context: Context) : KoinComponent {

    /**
     * matches needs the whole key to fit, so 4.0.12 qualifies while 4.0 or 4.0.12-beta does not.
     */
    private val versionRegex = """4\.0\.\d+""".toRegex()

    fun insert() {
        val sharedPreferences =
            context.getSharedPreferences(
                SHARED_PREFERENCE_KEY_WHATS_NEW,
                Context.MODE_PRIVATE,
            )

        // Without a content hash there is nothing to mark, so nothing is written.
        val hash = sharedPreferences.getString(
            SHARED_PREFERENCE_KEY_WHATS_NEW_CONTENT_HASH,
            null,
        ) ?: return

        sharedPreferences.edit().putString(SHARED_PREFERENCE_KEY_WHATS_NEW_LATEST_HASH, hash)
            .apply()
    }

    fun get(): Boolean {
        val sharedPreferences =
            context.getSharedPreferences(
                SHARED_PREFERENCE_KEY_WHATS_NEW,
                Context.MODE_PRIVATE,
            )

        val hash = sharedPreferences.getString(
            SHARED_PREFERENCE_KEY_WHATS_NEW_CONTENT_HASH,
            null,
        ) ?: return false

        // If the user has version-number keys persisted in their sharedPrefs, clear them, save the hash then report
        // that all of whats-new is seen.
        val duoVersionKeys = sharedPreferences.all.keys.filter { key -> versionRegex.matches(key) }
        if (duoVersionKeys.isNotEmpty()) {
            val editor = sharedPreferences.edit()
            for (key in duoVersionKeys) {
                editor.remove(key)
            }
            editor.putString(SHARED_PREFERENCE_KEY_WHATS_NEW_LATEST_HASH, hash)
            editor.apply()
            return true
        }

        val latestHash = sharedPreferences.getString(
            SHARED_PREFERENCE_KEY_WHATS_NEW_LATEST_HASH,
            null,
        ) ?: return false

        // For example, content hash b with latest hash a gives false until insert copies b across.
        return latestHash == hash
    }
}
