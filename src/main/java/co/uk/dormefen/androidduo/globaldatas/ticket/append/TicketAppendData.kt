/*
 * Payload of the append reply, carrying only an integer status.
 */
package co.uk.dormefen.androidduo.globaldatas.ticket.append

data class TicketAppendData(
        val status: Int
)
