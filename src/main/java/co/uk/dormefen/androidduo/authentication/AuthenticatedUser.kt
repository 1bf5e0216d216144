/*
 * Holds a signed-in user's identity and tokens, and can convert them into a PersonEntity.
 */
package co.uk.dormefen.androidduo.authentication

import co.uk.dormefen.androidduo.entities.PersonEntity
import co.uk.dormefen.networkv4.utils.Id

data class AuthenticatedUser (
    val legacyId: Int,
    val uuid: String,
    val email: String,
    val firstName : String,
    val lastName: String,
    val dateOfBirth: String = "",
    val service: String = "",
    val idToken: String,
    val accessToken: String
) {
    /**
     * legacyId fills both parts of the Id, as a number and as a string. The uuid, email and both
     * tokens are not carried over.
     */
    fun toPersonEntity() : PersonEntity {
        return PersonEntity(
            id = Id(legacyId, legacyId.toString()),
            fName = firstName,
            lName = lastName,
            dob = dateOfBirth,
            service = service
        )
    }
}
