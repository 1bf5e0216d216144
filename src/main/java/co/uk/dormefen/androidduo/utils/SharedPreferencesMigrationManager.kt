package co.uk.dormefen.androidduo.utils

class SharedPreferencesMigrationManager(
    private val migrationPreferences: ISharedPreferences,
) {

    private val migrations: MutableList<SharedPreferencesMigration> = mutableListOf()
    private val migrationsBucket = SharedPreferencesBucket("migrations")

    /**
     * Whether there are no pending migrations.
     */
    internal val isEmpty get() = migrations.isEmpty()

    /**
     * Counts as complete once its identifier exists in the "migrations" bucket, whatever value is
     * stored there.
     */
    fun isComplete(migration: SharedPreferencesMigration) = migrationPreferences.contains(migrationsBucket, migration.identifier)

    /**
     * Register and store a [migration] to be performed on the next [migrate],
     * unless it has already been completed.
     *
     * @param [migration] [SharedPreferencesMigration] to store.
     */
    fun register(migration: SharedPreferencesMigration) {
        // Completed migrations are skipped, so registering on every launch runs each one once.
        if (isComplete(migration).not()) {
            migrations.add(migration)
        }
    }

    /**
     * Performs the registered migrations from [source] to [target], marking each one as complete
     * in the migration preferences, and then clears the registered migrations.
     */
    fun migrate(
        source: ISharedPreferences,
        target: ISharedPreferences,
    ) {

        if (migrations.isEmpty()) return

        val migrationUtils = SharedPreferencesMigrationUtils(source, target)

        migrations.forEach { migration ->
            migrationUtils.performMigration(migration)
            // If performMigration throws, this migration is never marked complete and the rest of
            // the list does not run.
            migrationPreferences.putLiteral(migrationsBucket, migration.identifier, true)
        }
        // After clearing, a second migrate call does nothing until new migrations are registered.
        migrations.clear()
    }
}
