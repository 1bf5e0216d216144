/*
 * Fetches the current user's card status over the network and publishes it through LiveData for
 * the card purchase screens. requestStatus enqueues an asynchronous call. On success it runs the
 * caller's callback, posts the response body and resolves shortcuts, while an error posts a
 * default status marked unsuccessful. The view model also holds screen flags and a back-press
 * callback.
 */
package co.uk.dormefen.androidduo.cardpurchase.viewmodel

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.uk.dormefen.androidduo.globaldatas.card.status.defaultCardStatusDataInit
import co.uk.dormefen.androidduo.services.ShortcutManagerService
import co.uk.dormefen.androidduo.services.getUserId
import co.uk.dormefen.networkv4.client.CardPurchaseClient
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Response

class CardStatusViewModel : ViewModel(), KoinComponent {
    /**
     * Must be assigned before either toggle method runs, otherwise lateinit access throws.
     */
    lateinit var backPressedCallback: OnBackPressedCallback

    fun enableBackPressedCallback() {
        backPressedCallback.isEnabled = true
    }
    fun disableBackPressedCallback() {
        backPressedCallback.isEnabled = false
    }

    private val cardPurchaseClient: CardPurchaseClient by inject()
    private val shortcutManagerService: ShortcutManagerService by inject()

    var isRenewal = false

    var hasShowedNote = false

    val cardStatusLiveData: MutableLiveData<CardStatus> = MutableLiveData()

    /**
     * onComplete runs only on success, before the status is posted, and it defaults to doing
     * nothing.
     */
    fun requestStatus(onComplete: (Response<CardStatus>) -> Unit = {}) {
        cardPurchaseClient
            .getCardStatus(getUserId())
            .enqueue(
                MyCallBackImpl(
                    onSuccess = {
                        onComplete(it)
                        cardStatusLiveData.postValue(it.body())
                        shortcutManagerService.resolveShortcuts()
                    },
                    onError = ::requestStatusError,
                ),
            )
    }

    // Falls back to the default card status, keeping the server message if there is one
    private fun requestStatusError(
        response: Response<CardStatus>,
    ) = cardStatusLiveData.postValue(
        CardStatus(
            defaultCardStatusDataInit(),
            response.body()?.message ?: "",
            success = false,
        ),
    )
}
