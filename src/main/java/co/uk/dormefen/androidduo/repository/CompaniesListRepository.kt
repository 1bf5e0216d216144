/*
 * Wipes every entry in the legacy companies-list preferences file; the class holds no other data
 * or behaviour.
 */
package co.uk.dormefen.androidduo.repository

import android.content.Context

import org.koin.core.component.KoinComponent

private const val APP_COMPANIES_STORAGE_PREFERENCES = "companiesListStorage"

class CompaniesListRepository(private val context: Context) : KoinComponent {

    @Deprecated(message = "To be removed in 4.14.0")
    fun clearLegacyCompaniesRepo() {
        context.getSharedPreferences(APP_COMPANIES_STORAGE_PREFERENCES, Context.MODE_PRIVATE).edit()
            .apply {
                clear()
                apply()
            }
    }
}
