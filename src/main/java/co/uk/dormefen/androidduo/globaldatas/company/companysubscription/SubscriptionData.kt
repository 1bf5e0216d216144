/*
 * Carries one flag, following, as a Subscription response's payload.
 */
package co.uk.dormefen.androidduo.globaldatas.company.companysubscription

data class SubscriptionData(
    val following: Boolean
)
