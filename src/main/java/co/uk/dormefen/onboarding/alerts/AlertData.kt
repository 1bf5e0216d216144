/*
 * Bundles an alert's title, message, button set and optional drawable icon.
 */
package co.uk.dormefen.onboarding.alerts

import androidx.annotation.DrawableRes

class AlertData(
    val title: String,
    val message: String,
    val buttons: AlertButtonSet,
    @DrawableRes val icon: Int? = null
)
