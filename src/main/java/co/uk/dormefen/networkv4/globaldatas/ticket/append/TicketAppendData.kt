/*
 * Carries the integer status returned after appending to a ticket.
 */
package co.uk.dormefen.networkv4.globaldatas.ticket.append

data class TicketAppendData(
    val status: Int,
)
