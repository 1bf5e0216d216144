/*
 * The payload of a registration response, holding a single id field.
 */
package co.uk.dormefen.networkv4.globaldatas.registation

import co.uk.dormefen.networkv4.utils.Id

data class RegistrationData(
    val id: Id
)
