package co.uk.dormefen.androidduo.utils

/**
 * Identifies one value inside a [SharedPreferencesBucket] by its [key].
 */
interface SharedPreferencesIdentifier {
    val key: String
}
