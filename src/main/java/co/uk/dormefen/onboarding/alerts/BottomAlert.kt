/*
 * Builds alerts and shows them in a bottom sheet that stacks an optional tinted icon, a title, a
 * message and up to three buttons. The show functions build an AlertData and hand AlertView to
 * showAsBottomSheet. The lambda argument that showAsBottomSheet supplies is passed on as
 * AlertView's close callback. Each button's onClick comes from determineAction, which combines the
 * button's own action with that close callback according to its AlertActionTypes value. So whether
 * a tap closes the sheet is decided per button.
 */
package co.uk.dormefen.onboarding.alerts

import android.app.Activity
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.uk.dormefen.commonui.PrimaryButton
import co.uk.dormefen.commonui.SecondaryButton
import co.uk.dormefen.commonui.TertiaryButton
import co.uk.dormefen.commonui.BodyText
import co.uk.dormefen.commonui.TitleText
import co.uk.dormefen.commonui.showAsBottomSheet
import co.uk.dormefen.commonui.utils.CommonDimensions
import co.uk.dormefen.onboarding.R

/**
 * Shows a single OK button with the question_mark_round drawable; the button's default DISMISS
 * type means a tap only closes the sheet.
 */
fun showBasicAlert(activity: Activity, title: String, message: String) {
    val alertData = AlertData(
        title = title,
        message = message,
        buttons = AlertButtonSet(primary = AlertButtonData(activity.getString(R.string.button_ok))),
        icon = R.drawable.question_mark_round
    )
    activity.showAsBottomSheet {
        AlertView(alertData, it)
    }
}

/**
 * Exercises all three action types: button 1 toasts then closes, button 2 toasts and leaves the
 * sheet open, and button 3 closes without its toast because DISMISS discards the action.
 */
fun showTestAlert(activity: Activity) {
    val alertData = AlertData(
        title = "Title - Test alert",
        message = "Message her is very small but can be longer surely. This will be used to test only and it will be static. Testers and UX/UI should look at design for now as functionality will come later on!",
        buttons = AlertButtonSet(
            primary = AlertButtonData(
                textValue = "Button 1 - CUSTOM DISMISS",
                actionType = AlertActionTypes.CUSTOM_DISMISS,
                action = { Toast.makeText(activity, "Toast for button 1", Toast.LENGTH_SHORT).show() }
            ),
            secondary = AlertButtonData(
                textValue = "Button 2 - CUSTOM",
                actionType = AlertActionTypes.CUSTOM,
                action = { Toast.makeText(activity, "Toast for button 2", Toast.LENGTH_SHORT).show() }
            ),
            tertiary = AlertButtonData(
                textValue = "Button 3 - DISMISS",
                action = { Toast.makeText(activity, "Toast for button 3", Toast.LENGTH_SHORT).show() }
            )
        ),
        icon = R.drawable.question_mark_round
    )
    activity.showAsBottomSheet {
        AlertView(alertData, it)
    }
}

/**
 * Draws the icon at the alert_image_size dimension, tinted with the theme's onBackground colour.
 */
@Composable
private fun AlertIcon(icon: Int) {
    Image(
        painter = painterResource(id = icon),
        contentDescription = "",
        modifier = Modifier.size(dimensionResource(id = R.dimen.alert_image_size)),
        colorFilter = ColorFilter.tint(MaterialTheme.colors.onBackground)
    )
}

@Composable
private fun AlertView(
    data: AlertData,
    close: () -> Unit
) {
    val basePadding = dimensionResource(id = R.dimen.base_padding)
    val horizontalSize = dimensionResource(id = R.dimen.large_padding)
    val paddingSize = dimensionResource(id = R.dimen.minimum_padding)
    // Start and bottom edges use large_padding, top uses minimum_padding and end uses
    // base_padding, following the padding(start, top, end, bottom) order.
    Column(
        modifier = Modifier
            .padding(horizontalSize, paddingSize, basePadding, horizontalSize)
            .fillMaxWidth()
            .wrapContentHeight()
            .defaultMinSize(minHeight = CommonDimensions.getHalfHeight().dp)
    ) {

        // Only the icon is skipped when it is null; the spacer after it is still drawn.
        data.icon?.let { AlertIcon(it) }
        // Padding on every side of an empty Spacer makes a gap of twice basePadding in each
        // direction.
        Spacer(modifier = Modifier.padding(basePadding))
        TitleText(text = data.title, modifier = Modifier.fillMaxWidth())
        Spacer(modifier = Modifier.padding(basePadding))
        BodyText(text = data.message, modifier = Modifier.fillMaxWidth())
        Spacer(modifier = Modifier.padding(basePadding))
        // The primary button is always shown, and each button adds basePadding below itself.
        PrimaryButton(
            text = data.buttons.primary.textValue,
            onClick = data.buttons.primary.determineAction(close),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = basePadding)
        )

        // Text and onClick are passed by position after the named modifier, which compiles only
        // while modifier is the first parameter of SecondaryButton and TertiaryButton.
        data.buttons.secondary?.let {
            SecondaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = basePadding),
                it.textValue,
                it.determineAction(close)
            )
        }

        data.buttons.tertiary?.let {
            TertiaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = basePadding),
                it.textValue,
                it.determineAction(close)
            )
        }
    }
}

/**
 * Turns a button's type into the handler the button calls on a tap, where close is the sheet's
 * dismiss callback passed down from AlertView.
 */
private fun AlertButtonData.determineAction(close: () -> Unit): () -> Unit {
    return when (actionType) {
        // Returns close itself, so any action set on a DISMISS button is never run.
        AlertActionTypes.DISMISS -> close
        // Runs the action first, while the sheet is still shown, then closes the sheet.
        AlertActionTypes.CUSTOM_DISMISS -> {
            {
                this.action()
                close()
            }
        }
        // Returns the action alone, so the sheet stays open after the tap.
        AlertActionTypes.CUSTOM -> this.action
    }
}
