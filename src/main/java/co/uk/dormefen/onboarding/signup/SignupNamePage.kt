/*
 * Renders the sign-up step that asks for a first name and a surname, with a Next button and a help
 * button that opens an alert. SignUpNamePage reads three flows from SignupNameViewModel as Compose
 * state and passes them to NameContent and NameButtons through the content and button slots of
 * SignUpLayout. Each keystroke goes to the model's update method, and the value shown in each
 * field comes back from the model's flow, so the view model holds the text. What happens on Next
 * is left to the caller's onNextAction.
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
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import co.uk.dormefen.commonui.BasicEditText
import co.uk.dormefen.commonui.BodyText
import co.uk.dormefen.commonui.ButtonState
import co.uk.dormefen.commonui.PrimaryButton
import co.uk.dormefen.commonui.TertiaryButton
import co.uk.dormefen.commonui.TextValueState
import co.uk.dormefen.commonui.TitleText
import co.uk.dormefen.commonui.utils.getActivity
import co.uk.dormefen.onboarding.R
import co.uk.dormefen.onboarding.alerts.showBasicAlert
import co.uk.dormefen.onboarding.signup.utils.SignUpLayout
import co.uk.dormefen.onboarding.signup.utils.SignUpUtils
import co.uk.dormefen.onboarding.signup.viewmodel.SignupNameViewModel

/**
 * The model defaults to the view model scoped to the current owner, so callers normally pass only
 * onNextAction.
 */
@Composable
fun SignUpNamePage(
    model: SignupNameViewModel = viewModel(),
    onNextAction: () -> Unit
) {
    // Each value stays at its initial value until its flow first emits, and every later emission
    // recomposes this page.
    val firstName by model.firstNameState.collectAsState(initial = "")
    val surname by model.surnameState.collectAsState(initial = "")
    // The Next button starts as ButtonState.GONE until the model's button flow emits.
    val buttonState by model.buttonState.collectAsState(initial = ButtonState.GONE)

    // SignUpLayout hands each slot a modifier, and that modifier becomes the root modifier of the
    // slot's Column.
    SignUpLayout(content = { modifier->
        NameContent(
            modifier = modifier,
            firstName = TextValueState(
                value = firstName,
                onValueChange = model::updateFirstName
            ),
            surname = TextValueState(
                value = surname,
                onValueChange = model::updateSurname
            )
        )
    }, buttons = { modifier ->
        NameButtons(
            modifier = modifier,
            buttonState = buttonState,
            onClick = onNextAction
        )
    })
}

/**
 * This function is stateless: both fields get their value and change callback from the
 * TextValueState objects built by the caller.
 */
@Composable
private fun NameContent(
    modifier: Modifier,
    firstName: TextValueState,
    surname: TextValueState
) {
    val largePaddingDp =  dimensionResource(id = R.dimen.large_padding)
    val basePaddingDp = dimensionResource(
        id = R.dimen.base_padding
    )
    Column(modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        TitleText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = largePaddingDp, end = largePaddingDp,
                    bottom = basePaddingDp),
            text = stringResource(
                id = R.string.signup_name_title
            )
        )
        BodyText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = largePaddingDp, end = largePaddingDp),
            text = stringResource(
                id = R.string.signup_name_subtitle
            )
        )
        // The height of this gap between the intro text and the first field comes from SignUpUtils
        // rather than a dimension resource.
        Spacer(modifier = Modifier.height(SignUpUtils.getPostIntroMargin()))
        // ImeAction.Next lets the keyboard move on from the first name to the surname.
        BasicEditText(
            modifier = Modifier
                .padding(start = largePaddingDp, end = largePaddingDp),
            label = stringResource(id = R.string.signup_first_name),
            imeAction = ImeAction.Next,
            textValueState = firstName
        )
        Spacer(modifier = Modifier.height(basePaddingDp))
        // The surname field passes no imeAction, so BasicEditText's default action applies to this
        // last field.
        BasicEditText(
            modifier = Modifier
                .padding(start = largePaddingDp, end = largePaddingDp),
            label = stringResource(id = R.string.signup_surname),
            textValueState = surname
        )
    }
}

/**
 * The primary button's enabled or visible state comes entirely from buttonState, so this function
 * does not check the names itself.
 */
@Composable
private fun NameButtons(
    modifier: Modifier,
    buttonState: ButtonState,
    onClick: ()-> Unit
) {
    val largePaddingDp =  dimensionResource(id = R.dimen.large_padding)
    // The activity is captured during composition so the click lambda below can hand it to
    // showBasicAlert.
    val context = getActivity()
    // The strings are resolved here because stringResource is composable and can't be called from
    // inside the onClick lambda.
    val title = stringResource(id = R.string.signup_what_id_title)
    val message = stringResource(
        id = R.string.signup_what_id_message
    )

    Column(modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = largePaddingDp, end = largePaddingDp),
            text = stringResource(id = R.string.signup_next_btn),
            onClick = onClick,
            state = buttonState
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.minimum_padding)))
        TertiaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = largePaddingDp, end = largePaddingDp),
            text = stringResource(id = R.string.signup_what_id_btn),
            onClick = {
                showBasicAlert(context, title = title, message = message)
            }
        )
    }
}

/**
 * This preview gets its view model from viewModel(), and Next does nothing in the preview.
 */
@Preview(showBackground = true)
@Composable
fun PreviewSignUpNamePage() {
    // A surface container using the 'background' color from the theme
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colors.background) {
        SignUpNamePage(
            viewModel(),
            onNextAction = {}
        )
    }
}
