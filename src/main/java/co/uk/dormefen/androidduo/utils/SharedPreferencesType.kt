/*
 * Two-value choice between secure and insecure shared preferences storage.
 */
package co.uk.dormefen.androidduo.utils

enum class SharedPreferencesType {
    Secure,
    Insecure
}
