/*
 * Names the two authentication back ends, COGNITO and AUTH0.
 */
package co.uk.dormefen.androidduo.authentication

enum class AuthType {
    COGNITO,
    AUTH0
}
