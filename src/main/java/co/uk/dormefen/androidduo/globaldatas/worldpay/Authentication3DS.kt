/*
 * Holds 3DS authentication results for IAuthentication3DS; only version is required, while
 * authenticationValue, eci and transactionId may be null.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

data class Authentication3DS(
    override val version: String,
    override val authenticationValue: String?,
    override val eci: String?,
    override val transactionId: String?,
) : IAuthentication3DS
