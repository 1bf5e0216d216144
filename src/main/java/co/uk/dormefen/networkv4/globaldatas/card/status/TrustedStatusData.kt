/*
 * Gson reads trust flags, a trusted email and an optional domain list from snake_case JSON keys
 * into this data class, and the companion object supplies a fallback instance.
 */
package co.uk.dormefen.networkv4.globaldatas.card.status

import com.google.gson.annotations.SerializedName

data class TrustedStatusData(
    @SerializedName("is_service_trusted")
    val hasTrustedService: Boolean,
    @SerializedName("is_email_trusted")
    val hasTrustedEmail: Boolean,
    @SerializedName("link_status")
    val hasActiveLink: Boolean,
    @SerializedName("is_renewal")
    val isRenewal: Boolean,
    @SerializedName("trusted_email")
    val trustedEmail: String,
    val domains: List<String>?
){
    companion object{
        /**
         * Every flag is false, trustedEmail is empty and domains is null.
         */
        fun defaultStatus(): TrustedStatusData {
            return TrustedStatusData(
                hasActiveLink = false,
                hasTrustedEmail = false,
                hasTrustedService = false,
                isRenewal = false,
                trustedEmail = "",
                domains = null
            )
        }
    }
}
