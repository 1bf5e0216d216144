/*
 * Stores one PersonEntity in secure shared preferences, with an in-memory copy that get checks
 * first. The companion describes a migration that moves the Gson JSON under "person" in
 * "personDataStorage" to "person.data" in "user.data.person", and insert and retrieve use that
 * same target bucket and key.
 */
package co.uk.dormefen.androidduo.repository

import co.uk.dormefen.androidduo.entities.PersonEntity
import co.uk.dormefen.androidduo.utils.SharedPreferenceEntry
import co.uk.dormefen.androidduo.utils.SharedPreferencesBucket
import co.uk.dormefen.androidduo.utils.SharedPreferencesIdentifier
import co.uk.dormefen.androidduo.utils.SharedPreferencesMigration
import co.uk.dormefen.androidduo.utils.SharedPreferencesMigrationData
import co.uk.dormefen.androidduo.utils.SharedPreferencesType
import co.uk.dormefen.androidduo.utils.StringIdentifier
import co.uk.dormefen.androidduo.utils.sharedPreferences
import co.uk.dormefen.networkv4.utils.Id

import com.google.gson.Gson

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Holds the latest person data so that we have some content
 * to show while newer data is being fetched
 */
class PersonRepository : KoinComponent {

    companion object : SharedPreferencesMigration, KoinComponent {

        private val gson: Gson by inject()
        override val identifier: SharedPreferencesIdentifier = StringIdentifier("migrations.person")
        override val sourceBucket = SharedPreferencesBucket("personDataStorage")
        override val targetBucket = SharedPreferencesBucket("user.data.person")
        private val sourceKey = StringIdentifier("person")
        private val targetKey = StringIdentifier("person.data")

        /**
         * A new list is built on every read; its single entry parses the old value with Gson and
         * serializes it with Gson under the new key.
         */
        override val migrations: List<SharedPreferencesMigrationData<*>> get() {
            val get = SharedPreferenceEntry.Get<PersonEntity>(sourceKey) {
                gson.fromJson(it, PersonEntity::class.java)
            }
            val put = SharedPreferenceEntry.Put<PersonEntity>(targetKey){
                gson.toJson(it)
            }
            return listOf(
                SharedPreferencesMigrationData(get, put)
            )
        }
    }

    private val securePreferences by sharedPreferences(type = SharedPreferencesType.Secure)
    private var person: PersonEntity? = null

    /**
     * Triggers storing the input data in this repository
     */
    fun insert(person: PersonEntity) {
        this.person = person
        // The in-memory copy is set first, so later get calls return this entity without reading
        // preferences.
        securePreferences.put(targetBucket, targetKey, person)
    }

    /**
     * Returns stored person data or an empty default [PersonEntity]
     * when no person data is found in the repository
     */
    fun get(): PersonEntity = person ?: retrieve()

    /**
     * What is read here is not kept in person, so each get before an insert reads preferences
     * again; when nothing is stored it falls back to getDefault.
     */
    private fun retrieve(): PersonEntity = securePreferences
        .get(targetBucket, targetKey, PersonEntity::class.java)
        ?: getDefault()

    /**
     * When person is null, a new PersonEntity with Id(0, "") is built on every call.
     */
    private fun getDefault(): PersonEntity = person ?: PersonEntity(Id(0, ""))

}
