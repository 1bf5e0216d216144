/*
 * Holds per-feature live chat switches for Android, each read by Gson from its own JSON key as an
 * IntBoolean.
 */
package co.uk.dormefen.androidduo.globaldatas.liveChat

import co.uk.dormefen.androidduo.utils.IntBoolean

import com.google.gson.annotations.SerializedName

data class ChatToggleData(
    @SerializedName("card_purchase_android") val isCardPurchaseEnabled : IntBoolean,
    @SerializedName("login_android") val isLoginEnabled : IntBoolean,
    @SerializedName("support_android") val isSupportEnabled : IntBoolean
)
