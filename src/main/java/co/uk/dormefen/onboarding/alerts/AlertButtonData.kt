/*
 * Holds one alert button's label, tap behaviour, callback and optional drawable icon; by default
 * it closes without acting.
 */
package co.uk.dormefen.onboarding.alerts

import androidx.annotation.DrawableRes

class AlertButtonData(
    val textValue: String,
    val actionType: AlertActionTypes = AlertActionTypes.DISMISS,
    val action: () -> Unit = {},
    @DrawableRes val icon: Int? = null
)
