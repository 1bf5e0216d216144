package co.uk.dormefen.androidduo.main.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.uk.dormefen.androidduo.globaldatas.login.ResTypes
import co.uk.dormefen.androidduo.main.account.service.IFetchMyAccountFlagService
import co.uk.dormefen.androidduo.repository.ITypeReadAllRepo
import co.uk.dormefen.androidduo.repository.MessagesRepository
import co.uk.dormefen.networkv4.client.MessageClient
import co.uk.dormefen.networkv4.client.NewsClient
import co.uk.dormefen.networkv4.client.PromosClient
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.homepage.Group
import co.uk.dormefen.networkv4.globaldatas.homepage.HomePage
import co.uk.dormefen.networkv4.globaldatas.homepage.HomePageData
import co.uk.dormefen.networkv4.globaldatas.message.count.MessageCount
import co.uk.dormefen.networkv4.globaldatas.news.News

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Data of the native home page, shared by the home fragments of one activity: the promos page
 * (slider and groups), the news list, the offer types for the lozenges, the message count and
 * whether the account is reached from the home toolbar (the "guide" menu).
 * The homepage and the news are requested once, when the view model is created.
 */
class HomeViewModel : ViewModel(), KoinComponent {

    private val promosClient: PromosClient by inject()
    private val newsClient: NewsClient by inject()
    private val messageClient: MessageClient by inject()
    private val messagesRepository: MessagesRepository by inject()
    private val typeReadAllRepo: ITypeReadAllRepo by inject()
    private val myAccountFlagService: IFetchMyAccountFlagService by inject()

    val homepageDataLive = MutableLiveData<HomePageData>()
    val newsDataLive = MutableLiveData<News>()

    /**
     * The groups of the loaded homepage; empty until it has arrived.
     */
    val groups: List<Group>
        get() = homepageDataLive.value?.groups ?: emptyList()

    init {
        promosClient.getPromos()
            .enqueue(MyCallBackImpl(
                onSuccess = { response ->
                    response.body()?.value?.let { homepageDataLive.postValue(it) }
                }
            ))
        newsClient.getNews()
            .enqueue(MyCallBackImpl(
                onSuccess = { response ->
                    response.body()?.let { newsDataLive.postValue(it) }
                }
            ))
    }

    suspend fun getTypesAsync(dispatcher: CoroutineDispatcher = Dispatchers.IO): Deferred<List<ResTypes>> =
        viewModelScope.async(dispatcher) {
            typeReadAllRepo.getAll()
        }

    /**
     * The web account page replaces the account tab, so its entry moves to the home toolbar.
     */
    suspend fun isGuide(): Boolean = myAccountFlagService.fetchMyAccountFeatureFlag()

    /**
     * Fetches the message count and keeps it in [MessagesRepository]. Answers true when there are
     * no messages, false when there are some, null when the request failed.
     */
    suspend fun getMessageCount(): Boolean? = suspendCoroutine { continuation ->
        messageClient.retrieveMessageCount()
            .enqueue(MyCallBackImpl(
                onSuccess = { response ->
                    val count = response.body()?.value
                    messagesRepository.insert(count)
                    continuation.resume(count?.let { it.count == 0 })
                },
                onError = { continuation.resume(null) }
            ))
    }
}
