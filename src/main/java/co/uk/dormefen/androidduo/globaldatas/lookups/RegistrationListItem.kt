package co.uk.dormefen.androidduo.globaldatas.lookups

/**
 * The common display text for County, Trust and UserType entries.
 */
interface RegistrationListItem {
    val name: String
}
