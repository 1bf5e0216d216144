/*
 * Four strings carried as the data of CardPaymentInitialise.
 */
package co.uk.dormefen.networkv4.globaldatas.card.purchase

data class CardPaymentInitialiseData(
    val clientSecret: String,
    val ephemeralKey: String,
    val customerId: String,
    val publishableKey: String,
)
