/*
 * One live chat status entry; SerializedName maps the snake_case JSON keys to languageCode and
 * routingStatus.
 */
package co.uk.dormefen.networkv4.globaldatas.liveChat

import com.google.gson.annotations.SerializedName

data class LiveChatStatusItem(
    val id: Int,
    @SerializedName("language_code") val languageCode: String,
    val name: String,
    @SerializedName("routing_status") val routingStatus: String
)
