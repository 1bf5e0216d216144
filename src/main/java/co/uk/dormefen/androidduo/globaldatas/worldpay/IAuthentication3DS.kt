package co.uk.dormefen.androidduo.globaldatas.worldpay

/**
 * All four fields are non-null Strings; implementations must supply each one.
 */
interface IAuthentication3DS {
    val authenticationValue : String
    val eci : String
    val version : String
    val transactionId : String
}
