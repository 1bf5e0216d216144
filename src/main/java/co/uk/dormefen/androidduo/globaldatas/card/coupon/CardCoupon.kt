/*
 * Wraps a coupon response: Gson reads the JSON "data" object into value, next to GlobalData's
 * message and success.
 */
package co.uk.dormefen.androidduo.globaldatas.card.coupon

import co.uk.dormefen.androidduo.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class CardCoupon(
    @SerializedName("data")
    override val value: CardCouponData,
    override val message: String,
    override val success: Boolean
) : GlobalData<CardCouponData>
