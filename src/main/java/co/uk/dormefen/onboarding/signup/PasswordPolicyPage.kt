/*
 * Shows a password policy checklist built with Jetpack Compose inside an existing Android
 * ViewGroup. addContentToView creates a ComposeView whose content is NewPasswordPolicy, which
 * reads the view model's passwordValidationState and renders a brand-coloured heading followed by
 * six rule rows. Each row is drawn by PasswordPolicyText, which gets a single Boolean from the
 * state and from it chooses the icon, an animated tint and the text colour.
 */
package co.uk.dormefen.onboarding.signup

import android.content.Context
import android.view.ViewGroup
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import co.uk.dormefen.commonui.SmallBodyText
import co.uk.dormefen.commonui.ErrorText
import co.uk.dormefen.commonui.ui.theme.darkModeGreen
import co.uk.dormefen.commonui.ui.theme.lightModeGreen
import co.uk.dormefen.commonui.ui.theme.red
import co.uk.dormefen.onboarding.R
import co.uk.dormefen.onboarding.signup.viewmodel.PasswordPolicyViewModel
import androidx.compose.foundation.isSystemInDarkTheme

@Composable
fun NewPasswordPolicy(viewModel: PasswordPolicyViewModel, brandColor: Int) {
    val spacing = dimensionResource(R.dimen.half_base_padding)
    // The remembered object is kept for the life of the composition, so if the view model replaced
    // this property with a new object, these rows would keep reading the old one.
    val state = remember {
        viewModel.passwordValidationState
    }
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.Start,
    ) {
        // brandColor is passed to colorResource, so it must be a colour resource id, not a packed
        // ARGB value.
        SmallBodyText(
            Modifier
                .fillMaxWidth(),
            text = getText(R.string.password_policy_must_contain_text),
            color = colorResource(brandColor)
        )
        PasswordPolicyText(
            Modifier.fillMaxWidth(),
            text = getText(R.string.password_policy_uppercase_text),
            isValid = state.value.hasUppercase
        )
        PasswordPolicyText(
            Modifier.fillMaxWidth(),
            text = getText(R.string.password_policy_lowercase_text),
            isValid = state.value.hasLowercase
        )
        PasswordPolicyText(
            Modifier.fillMaxWidth(),
            text = getText(R.string.password_policy_number_text),
            isValid = state.value.hasNumber
        )
        PasswordPolicyText(
            Modifier.fillMaxWidth(),
            text = getText(R.string.password_policy_special_chars_text),
            isValid = state.value.hasSpecialChars
        )
        PasswordPolicyText(
            Modifier.fillMaxWidth(),
            text = getText(R.string.password_policy_min_length_text),
            isValid = state.value.minLength
        )
        PasswordPolicyText(
            Modifier.fillMaxWidth(),
            text = getText(R.string.password_policy_repeated_chars_text),
            isValid = state.value.hasRepeatedChars
        )
    }
}

/**
 * Wraps stringResource, so it can only be called during composition.
 */
@Composable
private fun getText(resId: Int) = stringResource(resId)

@Composable
private fun PasswordPolicyText(modifier: Modifier, text: String, isValid: Boolean) {
    val successPadding = dimensionResource(R.dimen.minimum_padding)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the valid colour follows the system theme; red is used in both themes.
        val defaultColor = if (isSystemInDarkTheme()) darkModeGreen else lightModeGreen
        // Tweens the tint between red and green whenever isValid flips, so icon and text change
        // colour smoothly instead of jumping.
        val color by animateColorAsState(if (!isValid) red else defaultColor)
        Image(
            painter = painterResource(if (isValid) R.drawable.ic_circle_check else R.drawable.ic_circle_xmark),
            contentDescription = "",
            modifier = if (color == red) Modifier.wrapContentSize() else Modifier
                .wrapContentSize()
                .background(Color.White, CircleShape),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(color),
        )
        // Keeps a minimum_padding gap between the icon and the rule text.
        Spacer(modifier = Modifier.width(successPadding))
        ErrorText(
            modifier = Modifier.fillMaxWidth(),
            text = text,
            color = color
        )
    }
}

fun addContentToView(viewGroup: ViewGroup, viewModel: PasswordPolicyViewModel, brandColor: Int) {
    val context: Context = viewGroup.context
    val composeView = ComposeView(context).apply {
        setContent {
            NewPasswordPolicy(viewModel, brandColor)
        }
    }
    // Index -1 appends the view after any existing children; each call adds another ComposeView,
    // so calling it twice on one ViewGroup shows two checklists.
    viewGroup.addView(composeView, -1)
}
