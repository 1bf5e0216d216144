/*
 * Declares two live chat calls. One fetches the chat toggle from the usual base URL; the other
 * posts a status query to a caller-supplied absolute URL with region and authorization headers.
 * The two LIVE_CHAT constants are public keys for callers to use.
 */
package co.uk.dormefen.networkv4.client

import co.uk.dormefen.networkv4.client.factory.MyCall
import co.uk.dormefen.networkv4.globaldatas.liveChat.ChatToggle
import co.uk.dormefen.networkv4.globaldatas.liveChat.LiveChatStatus
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

const val CHAT_TOGGLE_GET = "help/chattoggle.php"
const val LIVE_CHAT_REGION = "LIVE_CHAT_REGION"
const val LIVE_CHAT_BASIC = "LIVE_CHAT_BASIC"
private const val X_REGION_HEADER = "X-Region"
/**
 * Default JSON request body, which asks for the routing_status field only.
 */
private const val LIVE_CHAT_GROUPS_BODY = """{"fields": [ "routing_status"]}"""

interface LiveChatClient {
    @GET(CHAT_TOGGLE_GET)
    fun getChatToggle(): MyCall<ChatToggle>

    @Headers("Content-Type:application/json")
    @POST
    fun getLiveChatStatus(
        @Header(X_REGION_HEADER) region: String,
        @Header("Authorization") auth: String,
        @Url url: String,
        @Body body: String = LIVE_CHAT_GROUPS_BODY
    ): Call<LiveChatStatus>
}
