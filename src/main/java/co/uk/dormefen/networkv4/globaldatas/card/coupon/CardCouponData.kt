/*
 * Coupon payload: a caption string and a Double value.
 */
package co.uk.dormefen.networkv4.globaldatas.card.coupon

data class CardCouponData(
    val caption: String,
    val value: Double,
)
