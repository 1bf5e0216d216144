/*
 * Puts the currency symbol string resource before a value, so 5 becomes the symbol followed by 5.
 */
package co.uk.dormefen.androidduo.utils

import co.uk.dormefen.androidduo.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

fun getCurrency(): String {
    // A one-off KoinComponent lets this top-level function inject the provider on every call.
    return object : KoinComponent {
        val value: ContextApiProvider by inject()
    }.value.getString(R.string.currency_symbol)
}

fun getCurrencyWithValue(value: String): String = "${getCurrency()}$value"

fun getCurrencyWithValue(value: Int): String = "${getCurrency()}$value"
