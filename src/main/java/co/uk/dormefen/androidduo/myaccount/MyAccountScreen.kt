/*
 * Builds the My Account screen in Jetpack Compose: a greeting, an optional card-number row with a
 * copy action, a list of menu entries, and a logout button with the app version pinned to the
 * bottom. MyAccountScreenContent holds no state of its own and takes every action as a callback.
 * It pairs label resource ids with those callbacks and hands the list to MenuItems, which draws
 * the entries with dividers between them. The only local state is the copied flag in
 * CardNumberContainer, which turns the copy button into a confirmation after the first tap.
 */
package co.uk.dormefen.androidduo.myaccount

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.uk.dormefen.androidduo.BuildConfig
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.commonui.TertiaryButtonWithIcon
import co.uk.dormefen.commonui.components.MenuBar
import co.uk.dormefen.commonui.ui.theme.ColorsPalette
import co.uk.dormefen.commonui.ui.theme.getCustomColors
import co.uk.dormefen.commonui.ui.theme.getTypography

@Composable
fun MyAccountScreenContent(
    fullName: String,
    cardNo: String,
    buildFlavor: String,
    personalInfoButton: () -> Unit,
    privacyButton: () -> Unit,
    marketingPrefButton: () -> Unit,
    helpButton: () -> Unit,
    logoutButton: () -> Unit,
    copyToClipboard: (cardNo: String) -> Unit) {

    // Each pair holds a string resource id for the label and the action to run, and the list order
    // is the on-screen order. The logout callback is not in this list because it is drawn
    // separately at the bottom.
    val menuActions = listOf(
        R.string.settings_personal_information_button_label to { personalInfoButton() },
        R.string.my_account_privacy_text to { privacyButton() },
        R.string.marketing_preferences_title to { marketingPrefButton() },
        R.string.help_title to { helpButton() },
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
            .padding(horizontal = dimensionResource(R.dimen.base_padding)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.base_padding)))
        MyAccountNameContainer(fullName)
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.half_base_padding)))
        // The card row is skipped entirely when cardNo is empty. For example, the preview passes
        // "", so it shows no card row.
        if (cardNo.isNotEmpty()) {
            CardNumberContainer(cardNo, copyToClipboard)
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.base_padding)))
        MenuItems(buildFlavor, menuActions)

        // This weighted spacer takes all leftover height in the Column and pushes the logout and
        // version block to the bottom. That only works because the Column fills the screen and so
        // has a bounded height.
        Spacer(modifier = Modifier.weight(1f))

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = dimensionResource(R.dimen.double_large_padding)),
            contentAlignment = Alignment.BottomCenter
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                LogOutButton(logoutButton)
                AppVersionText()
            }
        }
    }
}

/**
 * Inserts the name into the greeting format string, so an empty name still renders the greeting
 * with nothing substituted.
 */
@Composable
fun MyAccountNameContainer(name: String) {
    Text(
        stringResource(R.string.my_account_hi_text, name),
        modifier = Modifier.padding(
            start = dimensionResource(R.dimen.base_margin),
            top = dimensionResource(R.dimen.base_margin)
        ),
        color = MaterialTheme.colors.onBackground,
        style = getTypography("blcuk").h4.copy(fontSize = 24.sp, fontWeight = FontWeight.W600)
    )
}

@Composable
fun CardNumberContainer(cardNo: String, onCopyClick: (cardNo: String) -> Unit) {
    // The flag is remembered with no key, so it survives recomposition and also a change of
    // cardNo. Nothing here sets it back to false.
    var copied: Boolean by remember { mutableStateOf(false) }
    Row (
        modifier = Modifier.padding(start = dimensionResource(id = R.dimen.base_margin)),
        verticalAlignment = Alignment.CenterVertically) {

        Text(stringResource(R.string.account_card_number_hint),
            color = getCustomColors("blcuk", ColorsPalette::colorOnTextPrimary),
            textAlign = TextAlign.Start,
            style = getTypography("blcuk").body2.copy(fontSize = 13.sp, fontWeight = FontWeight.W600)
        )
        Spacer(modifier = Modifier.width(5.dp))
        Text(cardNo,
            color = MaterialTheme.colors.onSecondary,
            textAlign = TextAlign.Start,
            style = getTypography("blcuk").subtitle1.copy(fontSize = 16.sp, fontWeight = FontWeight.W300)
        )
        Spacer(modifier = Modifier.width(10.dp))
        // The caller's copy callback runs first with this row's number. Setting copied then
        // recomposes the row into the confirmation state.
        CopyToClipboard(copied) {
            onCopyClick(cardNo)
            copied = true
        }
    }
}

@Composable
private fun CopyToClipboard(copied: Boolean, onClick: () -> Unit) {
    // In the copied state the click action is an empty lambda, so later taps do nothing.
    if (copied) {
        ButtonWithIcon(
            title=  stringResource(R.string.copied_to_clipboard),
            icon = painterResource(R.drawable.check_circle),
            style = getTypography("blcuk").body2.copy(fontSize = 12.sp, fontWeight = FontWeight.W600),
            color = getCustomColors("blcuk", ColorsPalette::colorOnGreenButton)
            ) {}
    }
    else {
        ButtonWithIcon(
            title = stringResource(R.string.copy),
            icon = painterResource(R.drawable.ic_copy),
            style = getTypography("blcuk").body2.copy(fontSize = 12.sp, fontWeight = FontWeight.W600),
            color = MaterialTheme.colors.primary
        ) {
            onClick()
        }
    }
}

@Composable
fun LogOutButton(onClick: () -> Unit) {
    // This bottom padding is added on top of the padding on the enclosing Box in
    // MyAccountScreenContent. It also separates the button from the version text below it.
    Box(
        modifier = Modifier
            .padding(
                bottom = dimensionResource(R.dimen.double_large_padding)
            ),
        contentAlignment = Alignment.BottomCenter
    ) {
        TertiaryButtonWithIcon(
            title=  stringResource(R.string.logout),
            icon = painterResource(R.drawable.ic_logout_solid),
            style = getTypography("blcuk").body2.copy(fontSize = 16.sp, fontWeight = FontWeight.W600),
            color = MaterialTheme.colors.primary,
            onClick
        )
    }

}

@Composable
fun MenuItems (
    buildFlavor: String,
    menuActions: List<Pair<Int,() -> Unit>>
){
    // Each pair is destructured into its label id and action. A divider follows every entry except
    // the last, so four entries get three dividers, at indexes 0, 1 and 2.
    menuActions.forEachIndexed { index, (stringId, action) ->
        MenuBar(stringResource(stringId), buildFlavor,null, action, getCustomColors(buildFlavor, ColorsPalette::colorOnTextPrimary))
        if(index < menuActions.size - 1) {
            Divider(
                Modifier.padding(vertical = dimensionResource(R.dimen.half_base_padding)),
                color = getCustomColors(buildFlavor, ColorsPalette::colorOnDivider)
            )
        }
    }
}

/**
 * A text label followed by a 15dp icon. The same color is used for the text and the icon tint, and
 * the title doubles as the icon's content description for accessibility.
 */
@Composable
fun ButtonWithIcon(
    title: String,
    icon: Painter,
    style: TextStyle = getTypography("blcuk").body2,
    color: Color = MaterialTheme.colors.primary,
    action: () -> Unit
) {
    // The clickable modifier sits on the whole Row, so tapping either the text or the icon runs
    // the action. Padding of 0.dp after it adds no extra touch area.
    Row(
        modifier = Modifier
            .clickable { action() }
            .padding(0.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        androidx.compose.material3.Text(
            text = title,
            color = color,
            style = style
        )
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.minimum_padding)))

        Icon(painter = icon, contentDescription = title, modifier = Modifier.size(15.dp),
            tint = color)
    }
}


/**
 * The version name is read from the generated BuildConfig and formatted into the app_version
 * string resource.
 */
@Composable
fun AppVersionText() {
    Text(
        text = stringResource(R.string.app_version, BuildConfig.VERSION_NAME),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.onSecondary, fontSize = 15.sp, fontWeight = FontWeight.W400)
    )
}

@Preview
@Composable
fun MyAccountScreenContentPreview() {
    // Uses empty strings and no-op callbacks, so the preview shows the greeting with no name, no
    // card row, and inert buttons.
    MyAccountScreenContent("", "", "", {}, {}, {}, {}, {}, {})
}
