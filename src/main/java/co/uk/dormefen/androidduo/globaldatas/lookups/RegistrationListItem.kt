/*
 * Shared contract by which County, Trust and UserType each expose a name.
 */
package co.uk.dormefen.androidduo.globaldatas.lookups

import co.uk.dormefen.networkv4.globaldatas.lookups.Trust
import co.uk.dormefen.networkv4.globaldatas.lookups.UserType

interface RegistrationListItem {
    val name: String
}
