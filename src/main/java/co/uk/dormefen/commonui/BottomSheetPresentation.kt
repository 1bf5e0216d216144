/*
 * Shows Compose content as a modal bottom sheet over the whole screen of an Activity or Fragment.
 * It does this by adding a new ComposeView to the android.R.id.content container, and that view
 * hosts BottomSheetWrapper. The sheet starts hidden, and an effect opens it once. The content gets
 * an onClose callback, and the back handler also hides the sheet. When the sheet state next
 * reaches Hidden, the same effect removes the ComposeView from its container. The remembered
 * isSheetOpened flag is the only thing that tells the first Hidden state apart from a later
 * closing one.
 */
package co.uk.dormefen.commonui

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import co.uk.dormefen.commonui.utils.CommonDimensions
import kotlinx.coroutines.launch

@Composable
private fun BottomSheetWrapper(
    group: ViewGroup,
    view: ComposeView,
    content: @Composable (onClose: () -> Unit) -> Unit,
) {
    // Used only as the log tag, so it is the class name of the container view, not of this
    // function.
    val selfClassName = group.javaClass.simpleName
    val coroutineScope = rememberCoroutineScope()

    // Starting Hidden is what lets the effect below open the sheet. If it started in another
    // state, isSheetOpened would still be false at the first Hidden, so the sheet would be shown
    // again instead of removed.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden
    )

    // Kept across recompositions, and false only until the first show request.
    var isSheetOpened: Boolean by remember { mutableStateOf(value = false) }

    val roundedCorner = dimensionResource(id = R.dimen.rounded_corner_default)
    val surface = MaterialTheme.colors.surface
    val shape = RoundedCornerShape(roundedCorner, roundedCorner, 0.dp, 0.dp)

    ModalBottomSheetLayout(
        sheetState = bottomSheetState,
        sheetShape = shape,
        sheetBackgroundColor = surface,
        sheetContent = {
            Column(
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.minimum_padding))
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .defaultMinSize(minHeight = CommonDimensions.getHalfHeight().dp),

                ) {
                BottomSheetHandle()
                Spacer(
                    Modifier
                        .padding(dimensionResource(id = R.dimen.double_base_padding))

                )
                // Calling onClose only launches hide(). The view is removed later, by the effect,
                // once the state becomes Hidden.
                content {
                    coroutineScope.launch {
                        bottomSheetState.hide()
                    }
                }

            }
        },
        content = {},
    )

    // Back presses are consumed while this composition exists. They hide the sheet rather than
    // remove the view, so removal stays in one place.
    BackHandler {
        coroutineScope.launch {
            bottomSheetState.hide()
        }
    }

    // First time the sheet is hidden it gets shown; once it was opened, hiding it removes the view.
    LaunchedEffect(key1 = bottomSheetState.currentValue) {
        when (bottomSheetState.currentValue) {

            ModalBottomSheetValue.Hidden -> {
                if (isSheetOpened) {
                    // Removing the ComposeView disposes this composition, which also ends this
                    // effect and the back handler.
                    group.removeView(view)
                } else {
                    // Set before show() suspends, so the next Hidden state counts as a close.
                    isSheetOpened = true
                    bottomSheetState.show()
                }
            }

            else -> Log.i(
                selfClassName,
                "Bottom sheet ${bottomSheetState.currentValue} state"
            )
        }
    }


}


@Composable
fun BottomSheetHandle() {
    val shape =
        RoundedCornerShape(
            dimensionResource(id = R.dimen.minimum_padding)
        )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Padding is applied before clip and background, so the visible pill is smaller than the
        // 50 by 10 dp box.
        Box(
            modifier = Modifier
                .height(10.dp)
                .width(50.dp)
                .padding(dimensionResource(id = R.dimen.minimum_padding))
                .clip(shape)
                .background(Color.LightGray)
                .alpha(.5f),
            contentAlignment = Alignment.Center,
        ) {
        }
    }
}

/**
 * Each call adds another ComposeView, so calling it twice stacks two independent sheets.
 */
fun Activity.showAsBottomSheet(content: @Composable (onClose: () -> Unit) -> Unit) {
    addContentToView(findViewById<View>(android.R.id.content) as ViewGroup, content)
}

fun Fragment.showAsBottomSheet(content: @Composable (onClose: () -> Unit) -> Unit) {
    // requireActivity() throws if the fragment is not attached to an activity.
    addContentToView(requireActivity().findViewById<View>(android.R.id.content) as ViewGroup, content)
}

private fun addContentToView(
    viewGroup: ViewGroup,
    content: @Composable (onClose: () -> Unit) -> Unit
) {
    // this@apply hands the ComposeView itself to the wrapper, so the wrapper can remove it.
    val composeView = ComposeView(viewGroup.context).apply {
        setContent {
            BottomSheetWrapper(
                group = viewGroup,
                view = this@apply,
                content = content
            )
        }
    }
    // Added as the last child, so it draws above the existing content.
    viewGroup.addView(composeView)
}
