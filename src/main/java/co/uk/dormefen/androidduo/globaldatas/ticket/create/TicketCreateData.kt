/*
 * Payload of the create reply, carrying only the tid value.
 */
package co.uk.dormefen.androidduo.globaldatas.ticket.create

import co.uk.dormefen.androidduo.utils.Id

data class TicketCreateData(
        val tid: Id
)
