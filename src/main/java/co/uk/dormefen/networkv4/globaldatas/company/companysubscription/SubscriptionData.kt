/*
 * Holds the single flag the subscription response gives, saying whether following is on.
 */
package co.uk.dormefen.networkv4.globaldatas.company.companysubscription

data class SubscriptionData(val following: Boolean)
