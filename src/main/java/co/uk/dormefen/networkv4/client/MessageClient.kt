/*
 * Declares the Retrofit endpoints for the user's inbox: counting messages, listing them and
 * marking one or several as read.
 */
package co.uk.dormefen.networkv4.client

import co.uk.dormefen.networkv4.client.factory.MyCall
import co.uk.dormefen.networkv4.globaldatas.GenericResponse
import co.uk.dormefen.networkv4.globaldatas.message.count.MessageCount
import co.uk.dormefen.networkv4.globaldatas.message.list.MessageList
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

const val USER_MESSAGE_COUNT = "user/message/count.php"
const val USER_MESSAGE_LIST = "user/message/list.php"
const val USER_MESSAGE_READ = "user/message/read.php"
const val USER_MESSAGE_READ_ALL = "user/message/readAll.php"

interface MessageClient {

    /**
     * All message ids go in one string field named mids, so the caller joins them in whatever
     * format the server expects.
     */
    @FormUrlEncoded
    @POST(USER_MESSAGE_READ_ALL)
    fun readAllMessages(@Field("mids") messageIds: String, @Field("uid") userId: String): MyCall<GenericResponse>

    /**
     * Marks one message by its integer id, passed as the mid query parameter.
     */
    @GET(USER_MESSAGE_READ)
    fun readMessage(@Query("mid") messageId: Int): MyCall<GenericResponse>

    @GET(USER_MESSAGE_COUNT)
    fun retrieveMessageCount(): MyCall<MessageCount>

    @GET(USER_MESSAGE_LIST)
    fun retrieveMessages(): MyCall<MessageList>
}
