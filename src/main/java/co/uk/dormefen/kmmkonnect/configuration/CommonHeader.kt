/*
 * Describes one HTTP header as a read-only key and value.
 */
package co.uk.dormefen.kmmkonnect.configuration

interface CommonHeader {
    val key: String
    val value: String
}
