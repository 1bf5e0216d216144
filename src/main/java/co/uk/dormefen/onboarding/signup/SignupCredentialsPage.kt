/*
 * Builds the sign-up credentials step: an email field, a password field and a marketing checkbox,
 * above a continue button and a work-email button. SignUpCredentialsPage collects the email,
 * password and button-state flows from SignupCredentialsViewModel. It passes them into
 * SignUpLayout, which takes separate content and button slots and gives each one a modifier. Edits
 * go back to the view model through the TextValueState and checkbox callbacks, and the collected
 * flows then recompose the page. The continue button only calls the caller's onNextAction, while
 * the work-email button opens an alert.
 */
package co.uk.dormefen.onboarding.signup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import co.uk.dormefen.commonui.ButtonState
import co.uk.dormefen.commonui.TextValueState
import co.uk.dormefen.commonui.BasicEditText
import co.uk.dormefen.commonui.BodyText
import co.uk.dormefen.commonui.ClickableText
import co.uk.dormefen.commonui.CustomCheckBox
import co.uk.dormefen.commonui.PasswordEditText
import co.uk.dormefen.commonui.PrimaryButton
import co.uk.dormefen.commonui.TertiaryButton
import co.uk.dormefen.commonui.TitleText
import co.uk.dormefen.commonui.utils.AnnotatedElement
import co.uk.dormefen.commonui.utils.annotatedString
import co.uk.dormefen.commonui.utils.getActivity
import co.uk.dormefen.onboarding.R
import co.uk.dormefen.onboarding.alerts.showBasicAlert
import co.uk.dormefen.onboarding.signup.utils.SignUpLayout
import co.uk.dormefen.onboarding.signup.utils.SignUpUtils
import co.uk.dormefen.onboarding.signup.viewmodel.SignupCredentialsViewModel

@Composable
public fun SignUpCredentialsPage(
    model: SignupCredentialsViewModel = viewModel(),
    onNextAction: () -> Unit,
) {
    // Until each flow emits, the text fields start empty and the button starts DISABLED, so the
    // first frame never shows an enabled continue button over blank input.
    val emailTextValueState = model.emailState.collectAsState(initial = "")
    val passwordValueState = model.passwordState.collectAsState(initial = "")
    val buttonState by model.buttonState.collectAsState(initial = ButtonState.DISABLED)

    // Each TextValueState pairs the latest collected text with the matching model updater, so the
    // value shown in each field comes from the model's flow rather than from state held in this
    // composable.
    SignUpLayout(content = { modifier ->
        CredentialsContent(
            modifier = modifier,
            emailState = TextValueState(emailTextValueState.value, model::updateEmail),
            passwordState = TextValueState(passwordValueState.value, model::updatePassword),
            onCheckedChange = model::checkBoxState
        )
    }, buttons = { modifier ->
        CredentialsButtons(modifier, buttonState, onNextAction)
    })
}

@Composable
private fun CredentialsContent(
    modifier: Modifier,
    emailState: TextValueState,
    passwordState: TextValueState,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Horizontal padding is set on each child instead of on the Column, so every element carries
    // its own large inset and the spacers set the vertical rhythm.
    val largePadding = dimensionResource(R.dimen.large_padding)
    val basePadding = dimensionResource(R.dimen.base_padding)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = largePadding, end = largePadding),
            text = stringResource(R.string.signup_credentials_title)
        )

        BodyText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = largePadding, end = largePadding),
            text = stringResource(R.string.signup_credentials_subtitle)
        )
        // The gap after the intro text comes from SignUpUtils rather than a dimension resource,
        // unlike the spacers between the fields.
        Spacer(modifier = Modifier.height(SignUpUtils.getPostIntroMargin()))

        BasicEditText(
            modifier = Modifier.padding(start = largePadding, end = largePadding),
            label = stringResource(R.string.signup_credentials_email),
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next,
            textValueState = emailState
        )

        Spacer(modifier = Modifier.height(basePadding))

        // Only padding and state are passed here, so the password field takes its label and
        // keyboard options from PasswordEditText itself.
        PasswordEditText(
            Modifier.padding(start = largePadding, end = largePadding),
            textValueState = passwordState
        )

        Spacer(modifier = Modifier.height(basePadding))

        // The checkbox label is a plain BodyText, and only changes are reported, through
        // onCheckedChange to the model's checkBoxState.
        CustomCheckBox(
            Modifier.padding(start = largePadding, end = largePadding),
            {
                BodyText(
                    modifier = Modifier,
                    text = stringResource(R.string.signup_credentials_marketing_content)
                )
            },
            onCheckedChange
        )
    }
}

@Composable
private fun CredentialsButtons(modifier: Modifier, state: ButtonState, onNextAction: () -> Unit) {
    val largePadding = dimensionResource(R.dimen.large_padding)
    // The Activity obtained here is the context later handed to showBasicAlert.
    val context = getActivity()

    // Both alert strings are resolved here during composition because stringResource is composable
    // and cannot be called inside the click lambda below.
    val workEmailTitle = stringResource(R.string.signup_work_email_title)
    val workEmailMessage = stringResource(R.string.signup_work_email_message)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The enabled state comes from the model's buttonState. A tap calls onNextAction with no
        // arguments, so the entered values stay in the view model.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = largePadding, end = largePadding),
            text = stringResource(R.string.signup_credentials_btn),
            onClick = onNextAction,
            state = state,
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.minimum_padding)))
        // The onClick is passed positionally as the trailing argument and shows the alert with the
        // title and message captured above.
        TertiaryButton(
            Modifier
                .fillMaxWidth()
                .padding(start = largePadding, end = largePadding),
            text = stringResource(R.string.signup_credentials_work_email_btn),
            { showBasicAlert(context, workEmailTitle, workEmailMessage) }
        )
    }
}

/**
 * The terms and conditions sentence with the terms, privacy and cookie policy links, for a
 * Modifier slot such as the checkbox text of [CustomCheckBox].
 */
@Composable
fun TermsAndConditionsText(modifier: Modifier) {
    // The sentence text and the three link elements are built from the current context and passed
    // together to annotatedString, whose result ClickableText renders.
    val termsAndConditionsText = stringResource(
        R.string.signup_credentials_terms_and_conditions
    )
    val termsAndConditions = AnnotatedElement.getTermsAndConditionsElement(
        LocalContext.current
    )
    val privacyPolicy = AnnotatedElement.getPrivacyPolicyElement(
        LocalContext.current
    )
    val cookiePolicy = AnnotatedElement.getCookiePolicyElement(
        LocalContext.current
    )

    ClickableText(
        modifier = modifier,
        annotatedString = annotatedString(
            fullText = termsAndConditionsText,
            annotatedElements = listOf(
                termsAndConditions,
                privacyPolicy,
                cookiePolicy
            )
        )
    )
}

@Preview(showBackground = true)
@Composable
public fun PreviewSignUpCredentialsPage() {
    // The page is wrapped in a full-size Surface with the theme background. The page's default
    // viewModel() parameter supplies its model, and the no-op onNextAction makes the continue tap
    // do nothing.
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colors.background
    ) {
        SignUpCredentialsPage(onNextAction = {})
    }
}
