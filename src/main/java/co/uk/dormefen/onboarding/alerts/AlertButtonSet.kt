/*
 * Groups an alert's required primary button with optional secondary and tertiary buttons.
 */
package co.uk.dormefen.onboarding.alerts

data class AlertButtonSet(val primary: AlertButtonData, val secondary: AlertButtonData? = null, val tertiary: AlertButtonData? = null)
