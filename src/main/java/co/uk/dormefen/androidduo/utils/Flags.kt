package co.uk.dormefen.androidduo.utils

/**
 * Contains constant flag names.
 */
object Flags {
    /**
     * The stored flag name carries the _Android suffix; the constant name does not.
     */
    const val showWebHomeContent = "showWebHomeContent_Android"
}
