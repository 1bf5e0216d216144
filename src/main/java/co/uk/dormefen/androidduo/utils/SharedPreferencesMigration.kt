package co.uk.dormefen.androidduo.utils

/**
 * Describes moving values from [sourceBucket] to [targetBucket]; [identifier] marks the migration
 * as done once [SharedPreferencesMigrationManager] has run it.
 */
interface SharedPreferencesMigration {
    val identifier: SharedPreferencesIdentifier
    val sourceBucket: SharedPreferencesBucket
    val targetBucket: SharedPreferencesBucket
    val migrations: List<SharedPreferencesMigrationData<*>>
}
