package co.uk.dormefen.androidduo.utils

/**
 * @param key The key of the value to identify the value of
 */
data class StringIdentifier(override val key: String): SharedPreferencesIdentifier
