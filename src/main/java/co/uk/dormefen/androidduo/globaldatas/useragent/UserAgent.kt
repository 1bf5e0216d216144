/*
 * Plain holder for the app version, manufacturer and OS version strings.
 */
package co.uk.dormefen.androidduo.globaldatas.useragent

data class UserAgent(
    val appVersion: String,
    val manufacturer: String,
    val osVersion: String
)
