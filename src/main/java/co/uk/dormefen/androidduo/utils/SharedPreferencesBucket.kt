package co.uk.dormefen.androidduo.utils

/**
 * Names one preferences store; each [key] is a separate file.
 */
data class SharedPreferencesBucket(val key: String)
