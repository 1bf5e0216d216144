/*
 * Moves remembered credentials from a legacy private SharedPreferences file into the login DAO.
 * Credentials are read only when the remember flag is set. All three keys are then removed and a
 * LoginEntity is inserted. If the flag, email or password is missing, nothing is inserted and the
 * preferences stay unchanged.
 */
package co.uk.dormefen.androidduo.services

import android.content.Context
import android.content.SharedPreferences
import co.uk.dormefen.androidduo.dao.LoginDAO
import co.uk.dormefen.androidduo.entities.LoginEntity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Deprecated("Not needed")
class LegacyDataService(private val context: Context) : KoinComponent {
    private val loginDAO: LoginDAO by inject()

    fun fetchSharedPreferences(): SharedPreferences? = context.getSharedPreferences(LEGACY_SHARED_PREFERENCES, Context.MODE_PRIVATE)

    companion object {
        private const val LEGACY_SHARED_PREFERENCES = "titanium"
        const val LEGACY_KEY_REMEMBER_ME = "SecurityRemember"
        const val LEGACY_KEY_EMAIL = "SecurityEmail"
        const val LEGACY_KEY_PASSWORD = "SecurityPassword"
        const val LEGACY_KEY_FCM_TOKEN = "pushDeviceIDnow"
        const val LEGACY_KEY_FAVOURITES = "favourites"
    }

    @Deprecated("Not needed")
    private fun getLegacyCredentials(): LoginEntity? {
        val legacySharedPreferences = fetchSharedPreferences() ?: return null
        if (!legacySharedPreferences.getBoolean(LEGACY_KEY_REMEMBER_ME, false)) return null
        val legacyEmail = legacySharedPreferences.getString(LEGACY_KEY_EMAIL, null) ?: return null
        val legacyPassword = legacySharedPreferences.getString(LEGACY_KEY_PASSWORD, null)
                ?: return null
        // Removal happens before the entity is returned, so a later call finds no remember flag
        // and imports nothing.
        legacySharedPreferences.edit().remove(LEGACY_KEY_EMAIL)
                .remove(LEGACY_KEY_PASSWORD)
                .remove(LEGACY_KEY_REMEMBER_ME)
                .apply()
        return LoginEntity(0, legacyEmail, legacyPassword, "", true)
    }

    @Deprecated("Not needed")
    fun importLegacyCredentials() {
        // When no credentials are found, the elvis return skips the insert.
        loginDAO.insert(getLegacyCredentials() ?: return)
    }
}
