package co.uk.dormefen.onboarding.signup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import co.uk.dormefen.commonui.ClickableText
import co.uk.dormefen.commonui.utils.AnnotatedElement
import co.uk.dormefen.commonui.utils.annotatedString
import co.uk.dormefen.onboarding.R

// Shared composable lambda instances used by the signup credentials page
object `ComposableSingletons$SignupCredentialsPageKt` {

    /**
     * Callers pass only a Modifier. The Composer and Int arguments come from the Compose runtime,
     * and the cast exposes that call shape. The fixed key gives this lambda a stable identity, so
     * it must differ from other instances' keys.
     */
    @Suppress("UNCHECKED_CAST")
    internal var lambda_1: Function3<Modifier, Composer, Int, Unit> =
        composableLambdaInstance(
            key = -1999967852,
            tracked = false,
            block = @Composable { modifier: Modifier ->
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

                // The three elements go to annotatedString in this order, to be marked within
                // termsAndConditionsText.
                ClickableText(
                    modifier = modifier,
                    text = annotatedString(
                        text = termsAndConditionsText,
                        annotatedElements = listOf(
                            termsAndConditions,
                            privacyPolicy,
                            cookiePolicy
                        )
                    )
                )
            }
        ) as Function3<Modifier, Composer, Int, Unit>

    @Suppress("UNCHECKED_CAST")
    internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 119515275,
        tracked = false,
        block = @Composable {
            // onNext does nothing, so moving to the next step is never triggered from this
            // instance.
            SignUpCredentialsPage(onNext = {})
        }
    ) as Function2<Composer, Int, Unit>
}
