/*
 * Declares the support ticket calls: tag lookup, creation, listing, retrieval and appending a
 * message. All five use GET and send their inputs as URL query parameters, which Retrofit encodes.
 * A ticket is named by its tid string in retrieve and append.
 */
package co.uk.dormefen.networkv4.client

import co.uk.dormefen.networkv4.client.factory.MyCall
import co.uk.dormefen.networkv4.globaldatas.ticket.Ticket
import co.uk.dormefen.networkv4.globaldatas.ticket.append.TicketAppend
import co.uk.dormefen.networkv4.globaldatas.ticket.create.TicketCreate
import co.uk.dormefen.networkv4.globaldatas.ticket.list.TicketList
import co.uk.dormefen.networkv4.globaldatas.ticket.tags.TicketTag
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

private const val TICKET_APPEND_URI = "user/ticket/append.php"

private const val TICKET_CREATE_URI = "user/ticket/create.php"

private const val TICKET_LIST_URI = "user/ticket/list.php"

private const val TICKET_RETRIEVE_URI = "user/ticket/retrieve.php"

private const val TICKET_TAGS_URI = "user/ticket/tags.php"

interface TicketClient {

    /**
     * Returns a plain Retrofit Call holding a list of tags, unlike the other calls, which return
     * MyCall.
     */
    @GET(TICKET_TAGS_URI)
    fun getTagList(): Call<List<TicketTag>>

    /**
     * tag_id is sent as an Int, so callers pass the numeric id of a tag.
     */
    @GET(TICKET_CREATE_URI)
    fun createTicket(@Query("subject") subject: String, @Query("message") message: String,
                     @Query("tag_id") tagId: Int):
            MyCall<TicketCreate>

    /**
     * When date is null, its default, Retrofit leaves the since parameter out of the request.
     */
    @GET(TICKET_LIST_URI)
    fun getTicketLists(@Query("since") date: String? = null):
            MyCall<TicketList>

    @GET(TICKET_RETRIEVE_URI)
    fun getTicket(@Query("tid") ticketId: String):
            MyCall<Ticket>

    /**
     * tid is a String here, as in getTicket, even though createTicket takes tag ids as Int.
     */
    @GET(TICKET_APPEND_URI)
    fun appendMessageToTicket(@Query("tid") ticketId: String, @Query("message") message: String):
            MyCall<TicketAppend>
}
