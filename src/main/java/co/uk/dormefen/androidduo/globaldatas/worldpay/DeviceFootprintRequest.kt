/*
 * Carries a transaction reference, and the merchant falls back to Merchant.defaultValue when none
 * is given.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

data class DeviceFootprintRequest(
        val transactionReference: String,
        val merchant: Merchant = Merchant.defaultValue
)
