/*
 * Three ways an alert button reacts to a tap: close, act, or both.
 */
package co.uk.dormefen.onboarding.alerts

enum class AlertActionTypes {
    DISMISS,
    CUSTOM_DISMISS,
    CUSTOM
}
