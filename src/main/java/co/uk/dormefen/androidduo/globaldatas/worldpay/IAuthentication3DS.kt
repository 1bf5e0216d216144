package co.uk.dormefen.androidduo.globaldatas.worldpay

/**
 * Only version is always present; the other three values may be null.
 */
interface IAuthentication3DS {
    val authenticationValue : String?
    val eci : String?
    val version : String
    val transactionId : String?
}
