/*
 * Name of the feature flag that selects LoginActivity over LegacyLoginActivity.
 */
package co.uk.dormefen.androidduo.login

const val COGNITO_UI_FLAG = "enableCognitoUI_Android"
