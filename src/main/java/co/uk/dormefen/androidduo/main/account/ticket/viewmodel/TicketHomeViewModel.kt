/*
 * Loads, creates and groups support tickets, and loads the tag choices used when creating one.
 * Every ticket operation writes to the shared ticketList and then calls postStructuredTicketData,
 * which splits the list by status into ticketsLiveData and hides the spinner. A new ticket is
 * shown at once from local data, and a refetch then replaces the whole list. Tags and the service
 * warning are fetched separately and do not touch the ticket state.
 */
package co.uk.dormefen.androidduo.main.account.ticket.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.uk.dormefen.androidduo.repository.AppDataLiveRepository
import co.uk.dormefen.androidduo.trackstack.funnels.FAQsCreateTicket
import co.uk.dormefen.androidduo.trackstack.trackEvent
import co.uk.dormefen.networkv4.client.TicketClient
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.ticket.create.TicketCreate
import co.uk.dormefen.networkv4.globaldatas.ticket.list.TicketList
import co.uk.dormefen.networkv4.globaldatas.ticket.list.TicketListData
import co.uk.dormefen.networkv4.globaldatas.ticket.list.defaultTicketListData
import co.uk.dormefen.networkv4.globaldatas.ticket.tags.TicketTag
import co.uk.dormefen.networkv4.utils.Id
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TicketHomeViewModel : ViewModel(), KoinComponent {

    private val ticketClient: TicketClient by inject()

    private val appDataLiveRepo : AppDataLiveRepository by inject()

    val ticketTagListLive = MutableLiveData<List<TicketTag>>()
    /**
     * Each pair holds a status code (0 to 3) and the non-empty list of tickets with that status,
     * in ascending status order.
     */
    val ticketsLiveData = MutableLiveData<List<Pair<Int, List<TicketListData>>>>()
    /**
     * Starts as true, so the spinner shows before the first load finishes.
     */
    val spinnerLiveData = MutableLiveData(true)

    /**
     * The one source for grouping. addNewTicket appends to it, and fetchTicketList replaces it
     * wholesale.
     */
    private var ticketList: MutableList<TicketListData> = mutableListOf()

    fun createNewTicket(subject: String, message: String, tagId: Int, onError: (String?) -> Unit) {
        spinnerLiveData.postValue(true)
        ticketClient.createTicket(subject, message,tagId)
            .enqueue(MyCallBackImpl(
                {
                    trackEvent(FAQsCreateTicket.Events.CreateTicket)
                    // The refetch ignores its own errors. Its response later overwrites
                    // ticketList, replacing the entry added just below.
                    fetchTicketList {}

                    val tid = it.body()?.value?.tid as Id
                    // The ticket is added locally first, so it appears before the refetch returns.
                    addNewTicket(tid, subject)
                },
                {
                    spinnerLiveData.postValue(false)
                    onError(it.body()?.message)
                }
            ))
    }

    private fun addNewTicket(id: Id, subject: String) {

        // Built only from id and subject, so its status is whatever defaultTicketListData gives
        // it.
        ticketList.add(defaultTicketListData(id, subject))
        postStructuredTicketData()
    }



    fun fetchTicketList(onError: (String?) -> Unit) {
        spinnerLiveData.postValue(true)
        ticketClient.getTicketLists()
            .enqueue(MyCallBackImpl(
                {
                    // A missing body or value leaves an empty list, which posts no groups.
                    ticketList = it.body()?.value?.toMutableList() ?: mutableListOf()
                    postStructuredTicketData()
                },
                {
                    spinnerLiveData.postValue(false)
                    onError(it.body()?.message)
                }

            ))
    }

    fun fetchTagsList(selectTag: String, onError: () -> Unit) {
        ticketClient.getTagList().enqueue(
            object : Callback<List<TicketTag>> {

                override fun onFailure(call: Call<List<TicketTag>>, t: Throwable) {

                    onError()
                }

                override fun onResponse(
                    call: Call<List<TicketTag>>,
                    response: Response<List<TicketTag>>
                ) {
                    // Retrofit sends HTTP error replies here with a null body. Those are
                    // reported through onError.
                    if (!response.isSuccessful) {
                        onError()
                        return
                    }
                    // A successful reply with a null body gives null here, and that null is posted
                    // as the tag list.
                    val tagsList: MutableList<TicketTag>? = response.body()?.toMutableList()
                    // Placeholder entry shown first as the selection prompt
                    tagsList?.add(0, TicketTag(selectTag, Id(-1,"-1")))
                    ticketTagListLive.postValue(tagsList)
                }
            }
        )
    }

    // Groups tickets by status (0 new, 1 awaiting, 2 review, 3 closed), skipping empty groups
    private fun postStructuredTicketData() {
        // For example, tickets with statuses [3, 0, 3] give [(0, [second]), (3, [first, third])].
        // Status 1 and status 2 are left out because they are empty.
        val list = mutableListOf<Pair<Int, List<TicketListData>>>()

        computeNewTickets(ticketList)?.let { list.add(0 to it) }
        computeAwaitingTickets(ticketList)?.let { list.add(1 to it) }
        computeReviewTickets(ticketList)?.let { list.add(2 to it) }
        // Tickets whose status is outside 0 to 3 appear in no group.
        computeClosedTickets(ticketList)?.let { list.add(3 to it) }

        ticketsLiveData.postValue(list)
        // Posted after the groups, so every successful path through this method hides the spinner.
        spinnerLiveData.postValue(false)
    }

    /**
     * Each helper returns null instead of an empty list, which lets the ?.let calls above skip
     * that group.
     */
    private fun computeNewTickets(tickets: List<TicketListData>) = filterStatus(0, tickets).takeIf { it.isNotEmpty() }
    private fun computeAwaitingTickets(tickets: List<TicketListData>) = filterStatus(1, tickets).takeIf { it.isNotEmpty() }
    private fun computeReviewTickets(tickets: List<TicketListData>) = filterStatus(2, tickets).takeIf { it.isNotEmpty() }
    private fun computeClosedTickets(tickets: List<TicketListData>) = filterStatus(3, tickets).takeIf { it.isNotEmpty() }

    private fun filterStatus(status: Int, tickets: List<TicketListData>): List<TicketListData> {
        return tickets.filter { it.status == status }
    }

    /**
     * Reads the repository's current serviceMessage on each call and may return null.
     */
    fun getWarning(): String? {
       return appDataLiveRepo.serviceMessage
    }
}
