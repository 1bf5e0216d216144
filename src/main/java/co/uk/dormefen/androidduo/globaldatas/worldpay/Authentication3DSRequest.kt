/*
 * 3DS authentication request: callers supply the reference, instruction and device data, while
 * merchant and challenge fall back to defaultValue.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

data class Authentication3DSRequest(
    val transactionReference: String,
    val merchant: Merchant = Merchant.defaultValue,
    val instruction: Authentication3DSInstruction,
    val deviceData: Authentication3DSDeviceData,
    val challenge: Authentication3DSChallengeRequest = Authentication3DSChallengeRequest.defaultValue
)
