/*
 * One live chat status entry; Gson maps the snake_case keys language_code and routing_status onto
 * camelCase properties.
 */
package co.uk.dormefen.androidduo.globaldatas.liveChat

import com.google.gson.annotations.SerializedName

data class LiveChatStatusItem(
    val id: Int,
    @SerializedName("language_code")
    val languageCode: String,
    val name: String,
    @SerializedName("routing_status")
    val routingStatus: String
)
