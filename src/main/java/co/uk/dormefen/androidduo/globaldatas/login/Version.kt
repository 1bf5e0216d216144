/*
 * Holds the minimum and recommended versions as raw strings, without parsing them.
 */
package co.uk.dormefen.androidduo.globaldatas.login

data class Version(
    val min: String,
    val rec: String
)
