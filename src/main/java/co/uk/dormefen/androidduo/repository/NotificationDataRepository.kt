/*
 * Keeps a list of NotificationData in memory and mirrors it as one Gson JSON array under a single
 * key in a private SharedPreferences file. get loads that array into the in-memory list only when
 * needed, and insert and delete both go through get, change the returned list, then rewrite the
 * whole array with store.
 */
package co.uk.dormefen.androidduo.repository

import android.content.Context
import android.content.Context.MODE_PRIVATE

import androidx.core.content.edit

import co.uk.dormefen.androidduo.notification.data.NotificationData

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

private const val NOTIFICATION_DATA_STORAGE_PREFERENCES = "notificationDataStorage"
private const val NOTIFICATION_DATA_STORE = "notificationData"

/**
 * Repository to access notification details in a persistent way.
 */
class NotificationDataRepository(private val context: Context) : KoinComponent {
    /**
     * get hands out this same list, so changes a caller makes to it show up here but are only
     * written to storage on the next insert or delete.
     */
    private var notificationDataList: MutableList<NotificationData> = mutableListOf()
    private val gson: Gson by inject()

    /**
     * Updates the notification list and persists contents
     */
    fun insert(newData: NotificationData) {
        get().apply {
            add(newData)
            notificationDataList = this
            store()
        }
    }

    /**
     * Returns all the notification data or an empty list should there be none
     */
    fun get(): MutableList<NotificationData> {
        // An empty list is treated as not yet loaded, so while it is empty every call reads
        // storage again.
        if (notificationDataList.isEmpty()) {
            val storage = context
                .getSharedPreferences(NOTIFICATION_DATA_STORAGE_PREFERENCES, MODE_PRIVATE)
            storage
                .getString(NOTIFICATION_DATA_STORE, null)
                ?.let {
                    val listType: Type =
                        object : TypeToken<List<NotificationData>>() {}.type
                    notificationDataList =
                        gson.fromJson<List<NotificationData>>(it, listType).toMutableList()
                }
        }
        return notificationDataList
    }

    /**
     * Removes notification data for the details given
     */
    fun delete(data: NotificationData) {
        get().apply {
            val index = indexOfFirst { it.id == data.id }
            // When no item has a matching id, the list stays unchanged but store still rewrites
            // the same contents.
            if (index > -1) {
                removeAt(index)
            }
            notificationDataList = this
            store()
        }
    }

    private fun store() =
        context.getSharedPreferences(NOTIFICATION_DATA_STORAGE_PREFERENCES, MODE_PRIVATE)
            .edit { putString(NOTIFICATION_DATA_STORE, gson.toJson(notificationDataList)) }
}
