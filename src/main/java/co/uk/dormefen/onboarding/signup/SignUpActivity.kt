/*
 * Runs a Compose signup flow whose toolbar, progress indicator and navigation host sit in one
 * column. Each route change reported by the NavController is mapped back to a SignUpPage and
 * passed to SignupViewModel, and the page state collected from it drives the progress bars. Each
 * page's continue callback calls navigateToNextPage. The toolbar's back action either navigates up
 * or, on the first page, runs the close action instead. The destination listener is added while
 * this content is composed and removed when it leaves.
 */
package co.uk.dormefen.onboarding.signup

import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import co.uk.dormefen.commonui.BasicToolbar
import co.uk.dormefen.onboarding.R
import co.uk.dormefen.onboarding.progress.DualProgressIndicator
import co.uk.dormefen.onboarding.signup.utils.SignUpPage
import co.uk.dormefen.onboarding.signup.utils.getSignupPage
import co.uk.dormefen.onboarding.signup.viewmodel.SignupViewModel

/**
 * Hosting activity for the signup flow.
 */
class SignUpActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            val model: SignupViewModel = viewModel()
            val navController = rememberNavController()
            // The NAMES initial value covers the first composition before the flow emits, and it
            // matches the NavHost start destination.
            val signupPageState by model.signupPageState.collectAsState(SignUpPage.NAMES)

            // Keying remember on the model keeps one listener instance, so onDispose removes the
            // same object that was added; a new lambda on every recomposition would leave old
            // listeners attached. Destinations with a null route are ignored.
            val listener = remember(model) {
                NavController.OnDestinationChangedListener { _, destination, _ ->
                    destination.route?.let { model.updateSignupPageState(getSignupPage(it)) }
                }
            }

            // Add listener for navController to inform of any changes
            DisposableEffect(navController, listener) {
                // If navController or listener changes, the old registration is disposed before
                // the new one is added.
                navController.addOnDestinationChangedListener(listener)
                onDispose { navController.removeOnDestinationChangedListener(listener) }
            }

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                BasicToolbar(
                    text = stringResource(R.string.signup_title),
                    backAction = { onBackButtonAction(navController) },
                    closeAction = { onCloseAction() },
                )
                DualProgressIndicator(
                    modifier = Modifier.height(dimensionResource(R.dimen.sign_up_progress_height)),
                    progressBars = signupPageState.progressBars
                )

                // The start route must stay equal to the NAMES route that onBackButtonAction
                // compares against.
                NavHost(
                    navController = navController,
                    startDestination = SignUpPage.NAMES.value,
                    modifier = Modifier
                ) {
                    composable(SignUpPage.NAMES.value) {
                        SignUpNamePage {
                            navigateToNextPage(
                                signupPage = SignUpPage.NAMES,
                                navController = navController
                            )
                        }
                    }
                    composable(SignUpPage.CREDENTIALS.value) {
                        SignUpCredentialsPage {
                            navigateToNextPage(
                                signupPage = SignUpPage.CREDENTIALS,
                                navController = navController
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * This method is called to navigate to next page based on the current screen.
     * Falls back to [SignUpPage.CREDENTIALS] when the current page has no next page.
     *
     * @param signupPage Current [SignUpPage] to be navigated from.
     * @param navController [NavController] responsible for navigation.
     */
    internal fun navigateToNextPage(signupPage: SignUpPage, navController: NavController) {
        // Navigation uses the route of the page's nextPage. When nextPage is null, it navigates to
        // the CREDENTIALS route, which adds a new back-stack entry, because navigate is called
        // without single-top options.
        navController.navigate(signupPage.nextPage?.value ?: SignUpPage.CREDENTIALS.value)
    }

    private fun onCloseAction() {
        // TODO: This logic is not finalised yet, currently only shows a temporary toast.
        Toast.makeText(
            this,
            "Should be showing close alert now but waiting for designs.",
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun onBackButtonAction(navController: NavHostController) {
        val currentPageRoute = navController.currentDestination?.route
        // On the NAMES start page, back is treated as closing the flow, since there is no earlier
        // signup page to return to. If currentDestination is null, the route is null and does not
        // match, so navigateUp runs.
        if (currentPageRoute == SignUpPage.NAMES.value) {
            onCloseAction()
        } else {
            navController.navigateUp()
        }
    }
}
