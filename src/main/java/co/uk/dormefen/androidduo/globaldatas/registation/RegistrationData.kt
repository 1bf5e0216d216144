package co.uk.dormefen.androidduo.globaldatas.registation

import co.uk.dormefen.androidduo.utils.Id

/**
 * Data class that represents registration response data for the client.
 *
 * @param id The id returned by the registration.
 */
data class RegistrationData(
        val id: Id
)
