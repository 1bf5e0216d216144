/*
 * Shows the account menu as Compose content with the user's full name and card number, taken from
 * the view model. It logs a viewed event once when the content first appears. Each menu tap logs
 * an analytics event and then acts: the four menu items open their own web activities, logout
 * hands over to logOutAlert, and copy puts the card number on the clipboard. The toolbar back
 * button and the system back press both end the activity through one shared handler.
 */
package co.uk.dormefen.androidduo.myaccount

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.extensions.onBackPressedCallback
import co.uk.dormefen.androidduo.myaccount.data.CTA
import co.uk.dormefen.androidduo.myaccount.data.PageName
import co.uk.dormefen.androidduo.myaccount.data.Position
import co.uk.dormefen.androidduo.myaccount.viewmodel.MyAccountViewModel
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import co.uk.dormefen.androidduo.utils.CopyCodeUtils
import co.uk.dormefen.commonui.TopAppBar
import co.uk.dormefen.commonui.components.BackNavigationIcon
import co.uk.dormefen.commonui.ui.theme.AppTheme
import com.dormefen.kmmlumberjack.IAnalyticsLogger
import com.dormefen.kmmlumberjack.LumberjackEvents
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyAccountActivity : BaseActivity() {
    /**
     * Resolved lazily through Koin on first use; the viewed event and every click handler below
     * log through this one instance.
     */
    private val analyticsLogger: IAnalyticsLogger by inject()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Koin supplies the view model lazily through this delegate, so the first read inside the
        // composable resolves it.
        val viewModel: MyAccountViewModel by viewModel()

        setContent {
            AppTheme("blcuk") {
                TopAppBar(
                    title = stringResource(id = R.string.my_account_nav_bar_title),
                    buildFlavor = "blcuk",
                    backButtonAction = ::onBackPressedHandle,
                    navigationIcon = { BackNavigationIcon("blcuk", ::onBackPressedHandle) }
                ) { innerPadding ->
                    Surface(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(innerPadding),
                        color = Color.White
                    ) {
                        // remember keeps the same state objects across recompositions, but the two
                        // assignments below run on every composition. The shown values are
                        // therefore re-read from the view model's getters each time this block
                        // recomposes.
                        val userFullName = remember { mutableStateOf("") }
                        val cardNumber = remember { mutableStateOf("") }
                        // These assignments run before the effect below is launched, so on first
                        // composition the card-number check there sees the value just read rather
                        // than the initial empty string.
                        userFullName.value = viewModel.getUserFullName()
                        cardNumber.value = viewModel.getCardNumber()

                        // This runs in an effect keyed once, so the viewed event is logged when
                        // this content first enters composition, not on each recomposition. An empty
                        // card number is reported as "Inactive Card" and anything else as "Active Card".
                        LaunchedEffect(Unit) {
                            analyticsLogger.logEvent(
                                LumberjackEvents.myAccountViewed(
                                    PageName.MY_ACCOUNT_MENU.value,
                                    if (cardNumber.value.isEmpty()) "Inactive Card" else "Active Card"
                                )
                            )
                        }

                        // The screen gets plain strings and function references only. Every tap
                        // calls back into a private handler of this activity, which keeps
                        // analytics and navigation out of the composable.
                        MyAccountScreenContent(
                            fullName = userFullName.value,
                            cardNo = cardNumber.value,
                            buildFlavor = "blcuk",
                            personalInfoButton = ::personalInfoButton,
                            privacyButton = ::privacyButton,
                            marketingPrefButton = ::marketingPrefButton,
                            helpButton = ::helpButton,
                            logoutButton = ::logoutButton,
                            copyToClipboard = ::copyToClipBoard
                        )
                    }
                }
            }
        }

        // Routes the system back press to the same handler as the toolbar back button, so both
        // paths end up in finish.
        onBackPressedCallback(this, action = ::onBackPressedHandle)
    }

    /**
     * Ends the activity with no analytics event, unlike the menu actions.
     */
    fun onBackPressedHandle() {
        finish()
    }

    private fun personalInfoButton() {
        // The selection is logged before the new screen is started, so the event is sent on every
        // tap, whatever happens to the launch.
        logMyAccountSelection(Position.PERSONAL_INFORMATION)
        startActivity(
            Intent(
                this,
                WebPersonalInformationActivity::class.java
            )
        )
    }

    private fun privacyButton() {
        logMyAccountSelection(Position.PRIVACY)
        startActivity(
            Intent(
                this,
                WebPrivacySettingsActivity::class.java
            )
        )
    }

    private fun marketingPrefButton() {
        logMyAccountSelection(Position.MARKETING_PREFERENCES)
        startActivity(
            Intent(
                this,
                WebMarketingPreferencesActivity::class.java
            )
        )
    }

    private fun helpButton() {
        logMyAccountSelection(Position.HELP)
        startActivity(
            Intent(
                this,
                WebHelpActivity::class.java
            )
        )
    }

    /**
     * Logout is logged as a click event with its own position and CTA values, not as a menu
     * selection. logOutAlert runs only after the event has been logged.
     */
    private fun logoutButton() {
        analyticsLogger.logEvent(
            LumberjackEvents.myAccountClickEvent(
                pageName = PageName.MY_ACCOUNT_MENU.value,
                position = Position.LOGOUT_BUTTON.value,
                cta = CTA.LOGOUT.value
            )
        )
        logOutAlert()
    }

    /**
     * Receives the value the screen passes back, expected to be the card number, and logs the copy
     * click before copying it.
     */
    private fun copyToClipBoard(value: String) {
        analyticsLogger.logEvent(
            LumberjackEvents.myAccountClickEvent(
                pageName = PageName.MY_ACCOUNT_MENU.value,
                position = Position.COPY_BUTTON.value,
                cta = CTA.COPY.value
            )
        )
        // The clipboard entry carries the fixed label "Card number", whatever value was passed in.
        CopyCodeUtils.copyToClipboard(label = "Card number", code = value)
    }

    /**
     * Shared by the four navigation handlers. It sends the enum's string value as the selection,
     * so any rename in Position changes what analytics receives.
     */
    private fun logMyAccountSelection(position: Position) {
        analyticsLogger.logEvent(
            LumberjackEvents.myAccountSelected(
                selection = position.value
            )
        )
    }
}
