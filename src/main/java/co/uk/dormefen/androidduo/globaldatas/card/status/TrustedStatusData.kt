/*
 * Holds the trusted-status flags, the trusted email and an optional list of domains, with JSON
 * keys mapped through Gson annotations; domains has no annotation, so its own name is the key.
 */
package co.uk.dormefen.androidduo.globaldatas.card.status

import com.google.gson.annotations.SerializedName

data class TrustedStatusData(@SerializedName("is_service_trusted")
                             val hasTrustedService: Boolean,
                             @SerializedName("is_email_trusted")
                             val hasTrustedEmail: Boolean,
                             @SerializedName("link_status")
                             val hasActiveLink: Boolean,
                             @SerializedName("is_renewal")
                             val isRenewal: Boolean,
                             @SerializedName("trusted_email")
                             val trustedEmail: String,
                             val domains: List<String>?) {
    companion object {
        /**
         * Builds a value with every flag false, an empty trusted email and null domains.
         */
        fun defaultStatus() = TrustedStatusData(false, false, false, false, "", null)
    }
}
