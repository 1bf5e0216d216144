/*
 * Holds three switches read from Android-specific JSON keys for card purchase, login and support,
 * each as an IntBoolean.
 */
package co.uk.dormefen.networkv4.globaldatas.liveChat

import co.uk.dormefen.networkv4.utils.IntBoolean
import com.google.gson.annotations.SerializedName

data class ChatToggleData(
    @SerializedName("card_purchase_android") val isCardPurchaseEnabled: IntBoolean,
    @SerializedName("login_android") val isLoginEnabled: IntBoolean,
    @SerializedName("support_android") val isSupportEnabled: IntBoolean
)
