/*
 * The two authentication strategies that IStrategyPickerService can expose.
 */
package co.uk.dormefen.androidduo.login.service

enum class AuthStrategy {
    STANDARD,
    NEW
}
