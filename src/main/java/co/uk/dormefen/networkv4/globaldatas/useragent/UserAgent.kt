/*
 * Groups three strings for app version, manufacturer and OS version.
 */
package co.uk.dormefen.networkv4.globaldatas.useragent

data class UserAgent(
    val appVersion: String,
    val manufacturer: String,
    val osVersion: String
)
