/*
 * Holds the tid identifier returned when a ticket is created.
 */
package co.uk.dormefen.networkv4.globaldatas.ticket.create

import co.uk.dormefen.networkv4.utils.Id

data class TicketCreateData(
    val tid: Id,
)
