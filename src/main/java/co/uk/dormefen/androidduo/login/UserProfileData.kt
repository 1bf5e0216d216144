/*
 * Holds a user's profile and card details as an immutable data class, with a companion helper that
 * turns a card status into a boolean flag.
 */
package co.uk.dormefen.androidduo.login

import co.uk.dormefen.networkv4.globaldatas.login.Type
import co.uk.dormefen.networkv4.utils.DateReadable
import co.uk.dormefen.networkv4.utils.DateTime
import co.uk.dormefen.networkv4.utils.Id

/**
 * Fields without defaults must always be passed; gender defaults to "p", cardAction to an empty
 * string, and pCard and iCard to false.
 */
data class UserProfileData(
        val uuid: String,
        val dob: String? = null,
        val gender: String? = "p",
        val mobile: String,
        val email: String,
        val id: Id,
        val fName: String,
        val lName: String,
        val service: String?,
        val cardId: Id? = null,
        val expires: DateReadable? = null,
        val cardStatus: String,
        val datePosted: String,
        val cardAction: String? = "",
        val cardPrefix: String = "",
        val expiresIso: DateTime? = null,
        val pCard: Boolean = false,
        val iCard: Boolean = false,
        val types: List<Type>,
        val serviceMessage: String? = null
) {
    companion object {
        /**
         * Returns true only for an exact, case-sensitive match, so "physicalcard" gives false; the
         * result is not stored, so callers must pass it in themselves.
         */
        fun getIcard(status: String): Boolean {
            return status == "PhysicalCard"
        }
    }
}
