/*
 * Identifies a validation check by name for results and lookups.
 */
package co.uk.dormefen.corekit

interface ValidatorTag {
    val name: String
}
