/*
 * Coupon payload of a caption string and a Double value.
 */
package co.uk.dormefen.androidduo.globaldatas.card.coupon

data class CardCouponData(
    val caption: String,
    val value: Double
)
