/*
 * Draws a square card that flips a locally remembered boolean on each tap. When set, the card
 * fills black and shows a white check. Each new value is reported through onCheckChange. The
 * caller's textField slot is placed after the box in the same row and receives a modifier that
 * centres it vertically and spaces it from the box. The checked state always starts false and is
 * never read from the caller.
 */
package co.uk.dormefen.commonui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource

/**
 * Common custom checkbox view with a trailing text slot.
 * */
@Composable
fun CustomCheckBox(modifier: Modifier, textField: @Composable (Modifier) -> Unit, onCheckChange: (Boolean) -> Unit) {
    // Checked state lives only inside this composable; remember keeps it across recompositions,
    // and the caller learns of changes only through onCheckChange.
    val isCheck = remember {
        mutableStateOf(false)
    }
    Row(modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {

        // This dimension is also the text slot's top padding below, so both change together if it
        // is edited.
        val elevationWith = dimensionResource(id = R.dimen.checkbox_padding)
        Card(
            modifier = Modifier.padding(
                top = dimensionResource(id = R.dimen.minimum_padding)
            ),
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.checkbox_rounded_corner)),
            border = BorderStroke(dimensionResource(id = R.dimen.checkbox_border_stroke), color = colorResource(id = R.color.black)),
            elevation = elevationWith
        ) {
            // The Box, not the Card or the text slot, handles taps, so only the square area
            // toggles the state.
            Box(
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen.checkbox_size))
                    .background(if (isCheck.value) colorResource(id = R.color.black) else Color.White)
                    .clickable {
                        // Flip before calling back so the callback receives the new value, e.g. a
                        // tap on an unchecked box passes true.
                        isCheck.value = !isCheck.value
                        onCheckChange(isCheck.value)
                    },
                contentAlignment = Alignment.Center
            ) {

                // The icon appears only when checked, drawn white over the black background chosen
                // above.
                if (isCheck.value) {
                    Icon(imageVector = Icons.Rounded.Check, contentDescription = "", tint = Color.White)
                }
            }
        }
        // The slot gets a ready-built modifier, and the caller must apply it for the text to be
        // centred and offset from the box.
        textField(
            Modifier
                .align(alignment = Alignment.CenterVertically)
                .padding(
                    start = dimensionResource(id = R.dimen.half_base_padding),
                    top = dimensionResource(id = R.dimen.checkbox_padding)
                )
        )
    }
}
