/*
 * Builds the fallback Country from three string resources, getting the Context from Koin through a
 * throwaway KoinComponent on every call, so Koin must already hold a Context.
 */
package co.uk.dormefen.networkv4.utils

import android.content.Context
import co.uk.dormefen.networkv4.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal object DefaultCountryProvider {
    fun defaultValue(): Country = object : KoinComponent {
        val value: Context by inject()
    }.value.run {
        Country(
            name = getString(R.string.def_country_name),
            callingCode = getString(R.string.def_country_calling_code),
            code = getString(R.string.def_country_code)
        )
    }
}
