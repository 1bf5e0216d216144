/*
 * Loads the message list and the message count through MessageClient and publishes them in
 * LiveData for observers. Count requests either hit the network or reuse the repository's stored
 * value, and a network result is saved back to the repository. Marking messages as read, in bulk
 * or on open, sends the request and then reloads the count, while the bulk path reloads the list
 * too.
 */
package co.uk.dormefen.androidduo.main.message.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.uk.dormefen.androidduo.globaldatas.message.list.markAsRead
import co.uk.dormefen.androidduo.repository.MessagesRepository
import co.uk.dormefen.androidduo.services.getUserId
import co.uk.dormefen.networkv4.client.MessageClient
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.message.count.MessageCount
import co.uk.dormefen.networkv4.globaldatas.message.count.MessageCountData
import co.uk.dormefen.networkv4.globaldatas.message.list.MessageData
import co.uk.dormefen.networkv4.globaldatas.message.list.MessageList
import co.uk.dormefen.networkv4.utils.Id
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MessageViewModel: ViewModel(), KoinComponent {

    private val messageClient: MessageClient by inject()
    private val messagesRepository: MessagesRepository by inject()

    val messageListLiveData = MutableLiveData<List<MessageData>>()
    val messagesCountLiveData = MutableLiveData<MessageCountData>()

    fun getMessageList(onFailure: (String?) -> Unit){

        messageClient.retrieveMessages()
            .enqueue(MyCallBackImpl(
                onSuccess = {
                    messageListLiveData.postValue(
                        it.body()?.value as List<MessageData>
                    )
                },
                onError = {
                    onFailure(it.body()?.message)
                }
            ))
    }

    fun getAllMessageListIds(): List<Id> {
        // Reads the last value LiveData holds, giving an empty list before any list has been
        // loaded.
        return messageListLiveData.value?.map { it.mid } ?: listOf()
    }

    fun markMessagesAsRead(messageIds: List<Id>, onFailure: (String?) -> Unit) {
        // Kotlin's list toString gives the bracketed form, so ids 4 and 7 become "[4, 7]".
        val messageIdsString = messageIds.map { it.asInt }.toString()
        messageClient.readAllMessages(messageIdsString, getUserId())
            .enqueue(MyCallBackImpl(
                onSuccess = {
                    getMessageList(onFailure = onFailure)
                    getMessagesCount(forceRefresh = true)
                },
                onError = {
                    onFailure(null)
                }
            ))
    }

    /**
     * Saves the fetched count to the repository before posting it, so a later unforced
     * getMessagesCount can serve it from there.
     */
    private fun fetchMessagesCount() {
        messageClient.retrieveMessageCount()
            .enqueue(MyCallBackImpl(
                onSuccess = {
                    messagesRepository.insert(it.body()?.value)
                    messagesCountLiveData.postValue(
                        it.body()?.value
                    )
                }
            ))
    }

    /**
     * true always goes to the network; false asks the repository and posts the stored count unless
     * it reports that an update is due.
     */
    fun getMessagesCount(forceRefresh: Boolean) {
        if (forceRefresh)
            fetchMessagesCount()
        else
            when {
                messagesRepository.shouldUpdate() -> fetchMessagesCount()
                else -> messagesRepository.get()
                    .also { messagesCountLiveData.postValue(it) }
            }
    }

    fun openMessage(messageId: String): MessageData? {
        val message = messageListLiveData.value?.find { it.mid.asString == messageId }
        if (message != null) {
            if(message.read.not()) {
                messageClient.readMessage(message.mid.asInt)
                    .enqueue(MyCallBackImpl(
                        onSuccess = {
                            getMessagesCount(forceRefresh = true)
                        }
                    ))
                // The local copy is marked read right after the request is queued, without waiting
                // for its result.
                message.markAsRead()
            }
        }
        return message
    }
}
