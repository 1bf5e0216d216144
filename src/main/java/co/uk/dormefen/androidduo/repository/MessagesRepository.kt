package co.uk.dormefen.androidduo.repository

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences

import androidx.core.content.edit

import co.uk.dormefen.androidduo.services.getUserId
import co.uk.dormefen.networkv4.globaldatas.message.count.MessageCountData

import com.google.gson.Gson

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Holds the latest message data so that we have some content
 * to show while newer data is being fetched
 */
class MessagesRepository(private val context: Context) : KoinComponent {

    private companion object {
        private const val SHARED_PREFERENCES_MESSAGES = "SHARED_PREFERENCES_MESSAGES"
        private const val SHARED_PREFERENCES_KEY_LAST_READ = "SHARED_PREFERENCES_KEY_LAST_READ"
        private const val SHARED_PREFERENCES_KEY_DATA = "SHARED_PREFERENCES_KEY_DATA"
        // One hour in milliseconds
        private const val REFRESH_PERIOD = 1000 * 60 * 60
    }

    private val gson: Gson by inject()

    /**
     * Returns true if a refresh should happen
     */
    fun shouldUpdate(): Boolean {
        val now = System.currentTimeMillis()
        val last = getLastRead()
        val elapsed = now - last
        // With nothing stored, last is 0, so elapsed is the whole current epoch time and a refresh
        // is always due until insert has stored a time.
        return elapsed >= REFRESH_PERIOD
    }

    /**
     * Triggers storing the input data in this repository
     */
    fun insert(data: MessageCountData?) {
        // Null input leaves both the stored data and the last-read time unchanged.
        data ?: return
        getSharedPreferences().edit {
            // edit is inline, so this return leaves insert before the changes are applied: a null
            // JSON string saves neither the data nor the new last-read time.
            gson.toJson(data)?.let { putString(SHARED_PREFERENCES_KEY_DATA, it) } ?: return
            putLong(SHARED_PREFERENCES_KEY_LAST_READ, System.currentTimeMillis())
        }
    }

    private fun getLastRead(): Long {
        return getSharedPreferences().getLong(SHARED_PREFERENCES_KEY_LAST_READ, 0)
    }

    /**
     * Returns stored message data or an empty default [MessageCountData]
     * when no message data is found in the repository
     */
    fun get(): MessageCountData {
        return getSharedPreferences().getString(SHARED_PREFERENCES_KEY_DATA, null)
            ?.let { gson.fromJson(it, MessageCountData::class.java) }
            ?: MessageCountData.default
    }

    private fun getSharedPreferences(): SharedPreferences {
        val accountId = getUserId()
        // The file name ends with the user id, so each account keeps its own messages and refresh
        // time.
        val name = "${SHARED_PREFERENCES_MESSAGES}${accountId}"
        return context.getSharedPreferences(name, MODE_PRIVATE)
    }

}
