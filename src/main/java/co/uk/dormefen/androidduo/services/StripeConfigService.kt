/*
 * Supplies the Stripe country and currency codes, each read from a string resource through
 * ContextApiProvider.
 */
package co.uk.dormefen.androidduo.services

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.utils.ContextApiProvider

class StripeConfigService(private val context: ContextApiProvider) {

    fun getCountryCode(): String = context.getString(R.string.stripe_country_code)

    fun getCurrencyCode(): String = context.getString(R.string.stripe_currency_code)

}
