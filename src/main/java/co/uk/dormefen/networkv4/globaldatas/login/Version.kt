/*
 * Holds two version strings, min and rec, carried in LoginData.version.
 */
package co.uk.dormefen.networkv4.globaldatas.login

data class Version(
        val min: String,
        val rec: String
)
