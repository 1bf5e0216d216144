package co.uk.dormefen.androidduo.utils

/**
 * Construct the data used to migrate data from on shared preference to another
 *
 * @param get The method of getting the value
 * @param put The method of putting the value
 *
 * The migration data can also be created from a pair of [SharedPreferencesIdentifier]s or a pair of [String] keys,
 * together with the mappings used to read and write the value.
 */
data class SharedPreferencesMigrationData<T: Any>(
    val get: SharedPreferenceEntry.Get<T>,
    val put: SharedPreferenceEntry.Put<T>,
) {
    /**
     * Builds the Get and Put entries from two identifiers; getMap turns the stored string into T,
     * and putMap turns T back into a string.
     */
    constructor(
        getIdentifier: SharedPreferencesIdentifier,
        putIdentifier: SharedPreferencesIdentifier,
        getMap: (String) -> T,
        putMap: (T) -> String,
    ): this(
        SharedPreferenceEntry.Get(getIdentifier, getMap),
        SharedPreferenceEntry.Put(putIdentifier, putMap)
    )

    /**
     * Wraps both keys in StringIdentifier before delegating to the identifier constructor.
     */
    constructor(
        getIdentifier: String,
        putIdentifier: String,
        getMap: (String) -> T,
        putMap: (T) -> String,
    ) : this(
        StringIdentifier(getIdentifier),
        StringIdentifier(putIdentifier),
        getMap,
        putMap
    )
}
