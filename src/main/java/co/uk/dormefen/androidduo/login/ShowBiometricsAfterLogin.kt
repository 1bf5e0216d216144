package co.uk.dormefen.androidduo.login

/**
 * Extension function for showing biometrics
 */
fun NewAbstractLoginActivity.showBiometricsAfterLogin() {
    // Adds no checks of its own before showing biometrics.
    showBiometrics()
}
