/*
 * Position labels with readable text in value; the two button entries parallel CTA.
 */
package co.uk.dormefen.androidduo.myaccount.data

enum class Position (val value: String) {
    LOGOUT_BUTTON("Logout button"),
    COPY_BUTTON("Copy button"),
    HELP("Help"),
    PRIVACY("Privacy"),
    MARKETING_PREFERENCES("Marketing preferences"),
    PERSONAL_INFORMATION("Personal information")
}
