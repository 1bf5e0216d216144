/*
 * Fetches a single support ticket and appends messages to it through the injected TicketClient.
 * Fetched ticket data is published on ticketLiveData, and failures from either call pass the
 * response's message, or null, to the caller's onError.
 */
package co.uk.dormefen.androidduo.main.account.ticket.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.uk.dormefen.networkv4.client.TicketClient
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.ticket.Ticket
import co.uk.dormefen.networkv4.globaldatas.ticket.TicketData
import co.uk.dormefen.networkv4.globaldatas.ticket.append.TicketAppend
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TicketChatViewModel : ViewModel(), KoinComponent {

    private val ticketClient: TicketClient by inject()

    val ticketLiveData: MutableLiveData<TicketData> = MutableLiveData()

    fun appendMessageToTicket(tid: String, message: String, onError: (String?) -> Unit) {
        // The first callback is empty, so ticketLiveData keeps the old ticket until getTicket is
        // called again.
        ticketClient.appendMessageToTicket(tid, message)
            .enqueue(MyCallBackImpl(
                {},
                {
                    onError(it.body()?.message)
                }
            ))
    }

    fun getTicket(tid: String, onError: (String?) -> Unit) {
        ticketClient.getTicket(tid)
            .enqueue(MyCallBackImpl(
                {
                    // A missing body or value posts null to observers.
                    ticketLiveData.postValue(it.body()?.value)
                },
                {
                    onError(it.body()?.message)
                }
            ))
    }
}
