/*
 * Enumerates sign-up pages with their route value, progress bar fill levels and following page.
 */
package co.uk.dormefen.onboarding.signup.utils

import co.uk.dormefen.onboarding.progress.ProgressBars

enum class SignUpPage(
    val value: String,
    val progressBars: ProgressBars,
    val nextPage: SignUpPage?
) {
    CREDENTIALS(
        "SignUpCredentials",
        progressBars = ProgressBars(1f, .2f, 0f),
        nextPage = null
    ),
    NAMES(
        "SignUpName",
        progressBars = ProgressBars(.2f, 0f, 0f),
        CREDENTIALS
    )
}

/**
 * Throws NoSuchElementException when no entry's value matches exactly.
 */
fun getSignupPage(value: String) = SignUpPage.entries.first { it.value == value }
