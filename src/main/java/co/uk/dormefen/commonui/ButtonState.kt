/*
 * Enumerates the three states a button may take: VISIBLE, GONE, DISABLED.
 */
package co.uk.dormefen.commonui

enum class ButtonState {
    VISIBLE,
    GONE,
    DISABLED
}
