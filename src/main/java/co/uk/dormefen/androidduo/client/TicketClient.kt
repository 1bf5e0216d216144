package co.uk.dormefen.androidduo.client

import co.uk.dormefen.androidduo.client.factory.ResponseHandlingAdapter
import co.uk.dormefen.androidduo.globaldatas.ticket.Ticket
import co.uk.dormefen.androidduo.globaldatas.ticket.append.TicketAppend
import co.uk.dormefen.androidduo.globaldatas.ticket.create.TicketCreate
import co.uk.dormefen.androidduo.globaldatas.ticket.list.TicketList
import co.uk.dormefen.androidduo.globaldatas.ticket.tags.TicketTag

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

private const val TICKET_RETRIEVE_URI = "user/ticket/retrieve.php"

private const val TICKET_APPEND_URI = "user/ticket/append.php"

private const val TICKET_CREATE_URI = "user/ticket/create.php"

private const val TICKET_LIST_URI = "user/ticket/list.php"

private const val TICKET_TAGS_URI = "user/ticket/tags.php"

/**
 * interface TicketClient() :
 *
 * @GET(TICKET_RETRIEVE_URI) it is used to get a ticket for a given ticket id
 * @GET(TICKET_APPEND_URI) it is used to append a message to a ticket for a given ticket id.
 * @GET(TICKET_CREATE_URI)  it is used to create a ticket
 * @GET(TICKET_TAGS_URI)  it is used to get a tag list
 * @GET(TICKET_LIST_URI) it is used to get a ticket list
 */
interface TicketClient {

    /**
     * The ticket id is sent under the query name tid.
     */
    @GET(TICKET_RETRIEVE_URI)
    fun getTicket(
            @Query("tid") ticketId: String
    ): ResponseHandlingAdapter.MyCall<Ticket>

    @GET(TICKET_APPEND_URI)
    fun appendMessageToTicket(
            @Query("tid") ticketId: String,
            @Query("message") message: String
    ): ResponseHandlingAdapter.MyCall<TicketAppend>

    /**
     * Subject, message and tag id all travel as query parameters on a GET, so the message text is
     * URL-encoded into the request line.
     */
    @GET(TICKET_CREATE_URI)
    fun createTicket(
            @Query("subject") subject: String,
            @Query("message") message: String,
            @Query("tag_id") tagId: Int
    ): ResponseHandlingAdapter.MyCall<TicketCreate>

    /**
     * Returns a plain Call rather than ResponseHandlingAdapter.MyCall like the other calls.
     * Callers must handle its response themselves.
     */
    @GET(TICKET_TAGS_URI)
    fun getTagList(
    ): Call<List<TicketTag>>

    /**
     * Retrofit omits a null query value, so the default null asks for the list with no since
     * filter.
     */
    @GET(TICKET_LIST_URI)
    fun getTicketLists(
            @Query("since") date: String? = null
    ): ResponseHandlingAdapter.MyCall<TicketList>

}
