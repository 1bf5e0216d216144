/*
 * Device data for 3DS authentication: only the collection reference is required, and both headers
 * have defaults.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

data class Authentication3DSDeviceData(
    val collectionReference: String,
    val acceptHeader: String = "*/*",
    val userAgentHeader: String = "Mozilla/5.0 (Windows NT 6.1; Win64; x64; rv:47.0)",
)
