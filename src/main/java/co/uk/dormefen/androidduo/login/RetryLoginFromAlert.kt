package co.uk.dormefen.androidduo.login

/**
 * Extension function for retrying the login process
 */
fun NewAbstractLoginActivity.retryLoginFromAlert() {
    // Retrying runs the same path as tapping the login button.
    onLoginButtonClicked()
}
