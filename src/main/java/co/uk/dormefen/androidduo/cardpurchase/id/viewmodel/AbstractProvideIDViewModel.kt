package co.uk.dormefen.androidduo.cardpurchase.id.viewmodel

import androidx.lifecycle.ViewModel
import co.uk.dormefen.androidduo.services.ShortcutManagerService
import co.uk.dormefen.androidduo.services.getUserId
import co.uk.dormefen.networkv4.client.CardPurchaseClient
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.card.identification.IDCheck
import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatus
import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatusData
import co.uk.dormefen.networkv4.utils.Result
import com.google.mlkit.vision.text.Text
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Response

/**
 * Shared base for the ID steps. Subclasses implement checkID and set imagePath and result.
 */
abstract class AbstractProvideIDViewModel: ViewModel(), KoinComponent {
    protected val client: CardPurchaseClient by inject()
    private val shortcutManagerService: ShortcutManagerService by inject()

    var imagePath: String? = null
        protected set

    /**
     * Stays a failure until a subclass stores a check result.
     */
    var result: Result<IDCheck, Unit> = Result.unitFailure
        protected set

    /**
     * Check the recognised text of an ID image and report the result.
     * @param text the ML Kit checker response
     * @param imagePath the ID image path
     * @param onComplete the block to run when the check is complete, with a success or failure result.
     */
    abstract fun checkID(text: Text?, imagePath: String?, onComplete: (Result<IDCheck, Unit>) -> Unit)


    /**
     * Fetch the card status of the current user. Shortcuts are resolved after a successful fetch.
     */
    fun fetchInfo(onComplete: (Result<CardStatusData, Unit>) -> Unit) {
        // A missing body or a null value is reported as Failure(Unit), like the second block.
        client.getCardStatus(getUserId()).enqueue(MyCallBackImpl({ response: Response<CardStatus> ->
            response.body()?.value?.let {
                // The caller is told first. Shortcuts are resolved only when card status data
                // arrived.
                onComplete(Result.Success(it))
                shortcutManagerService.resolveShortcuts()
            } ?: let {
                onComplete(Result.Failure(Unit))
            }
        }, {
            onComplete(Result.Failure(Unit))
        }))
    }
}
