/*
 * Person record with a required Id and optional text fields; each with method returns a new
 * instance that changes one field.
 */
package co.uk.dormefen.androidduo.entities

import co.uk.dormefen.networkv4.utils.Id

class PersonEntity (
    val id: Id,
    val fName: String?=null,
    val lName: String?=null,
    val dob: String?=null,
    val service: String?=null,
    val mobile: String?=null,
    val uuid: String?=null
) {
    fun withDateOfBirth(dateOfBirth: String): PersonEntity = PersonEntity(
        id, fName, lName, dateOfBirth, service, mobile, uuid
    )

    /**
     * Follows the same pattern: every other field, including dob, carries over unchanged.
     */
    fun withUuid(uuid: String): PersonEntity = PersonEntity(
        id, fName, lName, dob, service, mobile, uuid
    )
}
