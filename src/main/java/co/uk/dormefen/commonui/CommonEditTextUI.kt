/*
 * Provides two single-line outlined text fields that share one rounded shape taken from a
 * dimension resource. Both are driven by a caller-owned TextValueState: the field shows its value
 * and hands every edit to its action. BasicEditText takes a label and keyboard type from the
 * caller. PasswordEditText fixes the label and the password keyboard, and keeps its own local flag
 * that masks or reveals the text.
 */
package co.uk.dormefen.commonui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

/** Composable for common edit text **/
@Composable
fun BasicEditText(
    modifier: Modifier,
    label: String,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Done,
    textValueState: TextValueState
) {
    // The field is controlled, so typed text only appears once the action writes it back into
    // textValueState.value. fillMaxWidth is chained after the caller's modifier, so full width is
    // applied on top of whatever the caller set.
    OutlinedTextField(
        modifier = modifier.fillMaxWidth(),
        value = textValueState.value,
        onValueChange = textValueState.action,
        label = { Text(label) },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
        shape = RoundedCornerShape(dimensionResource(R.dimen.rounded_corner_minimum)),
        singleLine = true
    )
}
/** Composable for common edit text password **/
@Composable
fun PasswordEditText(
    modifier: Modifier,
    imeAction: ImeAction = ImeAction.Done,
    textValueState: TextValueState
) {
    // Kept with remember, so the flag survives recomposition but starts again at false, with the
    // text masked, whenever this composable enters the composition anew.
    var passwordVisibility by remember { mutableStateOf(false) }

    OutlinedTextField(
        modifier = modifier.fillMaxWidth(),
        value = textValueState.value,
        onValueChange = textValueState.action,
        label = { Text(stringResource(R.string.password_hint)) },
        visualTransformation = if (passwordVisibility) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = imeAction
        ),
        shape = RoundedCornerShape(dimensionResource(R.dimen.rounded_corner_minimum)),
        singleLine = true,
        trailingIcon = {
            if (passwordVisibility)
                IconButton(onClick = { passwordVisibility = !passwordVisibility }) {
                    // The open-eye icon shows while the text is plain. Tapping either button flips
                    // the flag, which recomposes the field with the other transformation and icon.
                    Icon(imageVector = Icons.Filled.Visibility, contentDescription = "")
                }
            else
                IconButton(onClick = { passwordVisibility = !passwordVisibility }) {
                    Icon(imageVector = Icons.Filled.VisibilityOff, contentDescription = "")
                }
        }
    )
}
