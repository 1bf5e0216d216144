package co.uk.dormefen.androidduo.utils

/**
 * Utility enum to help operate with various UI Modes.
 * For now, there's only two supported by the app, [UIMode.STANDARD] and [UIMode.DARK].
 */
enum class UIMode {
    /**
     * Declaration order sets ordinals: STANDARD is 0, DARK is 1.
     */
    STANDARD,
    DARK
}
