/*
 * Persists one PreviousSearchesEntity as Gson JSON under a single key in a private
 * SharedPreferences file, and mirrors it in an in-memory field. insert writes the JSON and updates
 * the field. get delivers the field first if it is set, then rereads storage and delivers again,
 * falling back to an empty entity.
 */
package co.uk.dormefen.androidduo.repository

import android.annotation.SuppressLint
import android.content.Context
import co.uk.dormefen.androidduo.entities.PreviousSearchesEntity
import com.google.gson.Gson
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

private const val SEARCHES_LIST_STORE: String = "previousSearchesList"

private const val APP_SEARCHES_STORAGE_PREFERENCES = "searchesStorage"

/**
 * Repository to get/insert previous search entities
 */
class PreviousSearchesRepository(private val context: Context) : KoinComponent {
    /**
     * Last value written or read; null until insert runs or get finds stored JSON.
     */
    private var previousSearches: PreviousSearchesEntity? = null

    private val gson: Gson by inject()

    /**
     * Allow you to insert a [co.uk.dormefen.androidduo.entities.PreviousSearchesEntity] for later retrieval.
     */
    fun insert(searches: PreviousSearchesEntity) {
        @SuppressLint("CommitPrefEdits")
        val editor = context.getSharedPreferences(
            APP_SEARCHES_STORAGE_PREFERENCES,
            Context.MODE_PRIVATE,
        ).edit()

        editor.putString(
            SEARCHES_LIST_STORE,
            gson.toJson(searches),
        )
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following get already reads the new JSON.
        editor.apply()

        previousSearches = searches
    }

    /**
     * Get a [co.uk.dormefen.androidduo.entities.PreviousSearchesEntity]
     * Will return a default empty object if none is found.
     */
    fun get(
        callback: (PreviousSearchesEntity) -> Unit,
    ) {
        // With a cached value the callback runs here and again at the end, so callers may receive
        // a value twice.
        previousSearches?.let(callback)

        val sharedPreferences = context.getSharedPreferences(
            APP_SEARCHES_STORAGE_PREFERENCES,
            Context.MODE_PRIVATE,
        )
        val searchesJsonString = sharedPreferences.getString(SEARCHES_LIST_STORE, null)
        if (searchesJsonString != null) {
            previousSearches = gson.fromJson(
                searchesJsonString,
                PreviousSearchesEntity::class.java,
            )
        }

        // Reached even when nothing is stored or cached, giving an entity with an empty list.
        callback(previousSearches ?: PreviousSearchesEntity(listOf()))
    }
}
