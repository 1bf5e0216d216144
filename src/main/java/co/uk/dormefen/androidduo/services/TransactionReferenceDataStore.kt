/*
 * Stores the current user id and card id for transactions in the secure shared preferences, under
 * one bucket with a key for each id. Because the put functions write "0" in place of null, a
 * stored entry is never absent after a put. nuke deletes both entries, after which the getters
 * return null again.
 */
package co.uk.dormefen.androidduo.services

import co.uk.dormefen.androidduo.utils.ISharedPreferences
import co.uk.dormefen.androidduo.utils.SharedPreferenceEntry
import co.uk.dormefen.androidduo.utils.SharedPreferencesBucket
import co.uk.dormefen.androidduo.utils.SharedPreferencesType
import co.uk.dormefen.androidduo.utils.StringIdentifier
import co.uk.dormefen.androidduo.utils.sharedPreferences
import org.koin.core.component.KoinComponent

object TransactionReferenceDataStore : KoinComponent {

    private val preferences: ISharedPreferences by sharedPreferences(SharedPreferencesType.Secure)

    /**
     * The bucket and both keys must stay unchanged, or values saved earlier can no longer be read
     * back.
     */
    private val bucket = SharedPreferencesBucket("user.transaction")
    private val userIdIdentifier = StringIdentifier("user.transaction.id.user")
    private val cardIdIdentifier = StringIdentifier("user.transaction.id.card")

    private fun put(identifier: StringIdentifier, value: String) {
        preferences.putLiteral(bucket = bucket, key = identifier, value = value)
    }

    private fun get(identifier: StringIdentifier): String? {
        // An entry never written, or already deleted, returns null.
        return preferences.getLiteral(
            bucket = bucket,
            key = identifier,
            map = SharedPreferenceEntry.stringMap
        )
    }

    /**
     * A null id is stored as "0", so after this call getUserId returns "0" rather than null.
     */
    fun putUserId(userId: String?) = put(userIdIdentifier, userId ?: "0")

    /**
     * Same substitution as putUserId: a null card id is stored and read back as "0".
     */
    fun putCardId(cardId: String?) = put(cardIdIdentifier, cardId ?: "0")

    fun getUserId(): String? = get(userIdIdentifier)

    fun getCardId(): String? = get(cardIdIdentifier)

    /**
     * Only these two keys are deleted; the bucket itself is not cleared.
     */
    fun nuke() {
        preferences.delete(bucket, userIdIdentifier)
        preferences.delete(bucket, cardIdIdentifier)
    }

}
