/*
 * Holds the return URL for a 3DS challenge.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

data class Authentication3DSChallengeRequest(val returnUrl: String = "https://www.vendor.example") {
    companion object {
        /**
         * One shared instance built with the default returnUrl.
         */
        val defaultValue = Authentication3DSChallengeRequest()
    }
}
