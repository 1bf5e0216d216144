/*
 * Account screen values stored by MyAccountStateManager; DEFAULT is the starting and reset value.
 */
package co.uk.dormefen.androidduo.myaccount

enum class MyAccountActivityState {
    DEFAULT,
    WEB_PERSONAL_INFORMATION,
    WEB_PRIVACY_SETTINGS,
    WEB_HELP
}
