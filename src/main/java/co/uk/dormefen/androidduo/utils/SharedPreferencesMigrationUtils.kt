package co.uk.dormefen.androidduo.utils

import android.content.SharedPreferences

/**
 * This class is controls the migration of data from one shared preference to another.
 *
 * This class uses [SharedPreferencesMigration] in order to control the migration of the data.
 */
class SharedPreferencesMigrationUtils(
    val source: ISharedPreferences,
    val target: ISharedPreferences,
) {

    /**
     * This function performs the migration from data within one SharedPreference to another.
     *
     * @param migration A [SharedPreferencesMigration] to use when performing the migration.
     * This explains the migration details.
     *
     */
    @Suppress("UNCHECKED_CAST")
    fun performMigration(migration: SharedPreferencesMigration) {

        val migrations = migration.migrations

        // A missing source or target store ends this migration before any key is read, written or
        // deleted.
        val sourceContext: SharedPreferences = source.getSharedPreferences(migration.sourceBucket) ?: return
        val targetContext: SharedPreferences = target.getSharedPreferences(migration.targetBucket) ?: return

        // A key whose read returns null is skipped, so it is neither written nor deleted.
        migrations.forEach { data ->
            data.get.execute(sourceContext, null)?.let { value: Any ->
                (data.put as? SharedPreferenceEntry.Put<Any>)?.apply {
                    execute(targetContext, value)
                    // The source key is deleted only after the write returns, so a failure while
                    // writing leaves the original value in place.
                    source.delete(migration.sourceBucket, data.get.key)
                }
            }
        }
    }
}
