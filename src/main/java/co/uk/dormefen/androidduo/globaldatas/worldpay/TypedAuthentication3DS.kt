/*
 * Carries 3DS authentication fields and a type tag that defaults to 3DS.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

data class TypedAuthentication3DS(
    override val version: String,
    override val authenticationValue: String?,
    override val eci: String?,
    override val transactionId: String?,
    val type: String = "3DS"
) : IAuthentication3DS {

    /**
     * Copies the four shared fields, so type keeps its default of 3DS.
     */
    constructor(other: Authentication3DS) : this(other.version, other.authenticationValue,
        other.eci, other.transactionId)
}
