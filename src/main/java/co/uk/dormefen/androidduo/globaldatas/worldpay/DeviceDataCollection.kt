/*
 * Holds a jwt string together with a url that may be null.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

data class DeviceDataCollection(
        val jwt: String,
        val url: String?
) {
}
