/*
 * Gson response envelope for a card coupon: the JSON "data" object fills value, next to message
 * and success.
 */
package co.uk.dormefen.networkv4.globaldatas.card.coupon

import co.uk.dormefen.networkv4.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class CardCoupon(
    @SerializedName("data") override val value: CardCouponData,
    override val message: String,
    override val success: Boolean
) : GlobalData<CardCouponData>
