/*
 * Wraps one IAuthentication3DS value as the customer's authentication data.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

data class Authentication3DSCustomer(
    val authentication: IAuthentication3DS
)
