/*
 * Caches one AppDataEntity in memory, backed by a JSON string in private SharedPreferences and
 * serialised with an injected Gson.
 */
package co.uk.dormefen.androidduo.repository

import android.content.Context
import co.uk.dormefen.networkv4.globaldatas.appdata.AppDataEntity
import co.uk.dormefen.networkv4.globaldatas.appdata.defaultDataEntity
import com.google.gson.Gson
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

private const val APP_DATA_STORAGE_PREFERENCES = "appDataStorage"

private const val APP_DATA_STORE = "appData"

private const val APP_DATA_BIOMETRICS = "appDataBiometrics"

class AppDataRepository(private val context: Context) : KoinComponent {

    private var appData: AppDataEntity? = null

    private val gson: Gson by inject()

    fun insert(newData: AppDataEntity) {
        val editor =
                context
                        .getSharedPreferences(APP_DATA_STORAGE_PREFERENCES, Context.MODE_PRIVATE)
                        .edit()
        editor.putString(APP_DATA_STORE, gson.toJson(newData))
        // apply writes to disk in the background, while the cache update below makes the new data
        // visible to get at once.
        editor.apply()
        appData = newData
    }

    fun get(): AppDataEntity {
        return if (appData != null) {
            appData!!
        } else {
            context
                    .getSharedPreferences(APP_DATA_STORAGE_PREFERENCES, Context.MODE_PRIVATE)
                    .getString(APP_DATA_STORE, null)?.let {
                // Parsed data is cached, so later calls skip the preferences read.
                appData = gson.fromJson(it, AppDataEntity::class.java)
            }
            // When nothing is stored, a default is returned without being cached, so the next call
            // reads preferences again.
            appData ?: defaultDataEntity()
        }
    }

}
