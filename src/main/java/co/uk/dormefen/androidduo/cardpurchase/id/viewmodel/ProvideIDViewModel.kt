/*
 * Sends the text read from an ID document to the server for checking. The outcome is stored in the
 * inherited result field and passed to a caller-supplied callback. The code of the last answered
 * check is remembered, so a successful check that follows an unsuccessful one is logged as an
 * analytics event. backPressedCallback must be assigned before it is enabled or disabled.
 */
package co.uk.dormefen.androidduo.cardpurchase.id.viewmodel

import androidx.activity.OnBackPressedCallback
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.services.getUserId
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.card.identification.IDCheck
import co.uk.dormefen.networkv4.globaldatas.card.identification.IDCheckCode
import co.uk.dormefen.networkv4.globaldatas.card.identification.IDCheckRequestData
import co.uk.dormefen.networkv4.utils.Result
import co.uk.dormefen.networkv4.utils.toResult
import com.google.mlkit.vision.text.Text

class ProvideIDViewModel : AbstractProvideIDViewModel() {

    /**
     * Accessing this before the owner assigns it throws, so both toggles below need it set first.
     */
    lateinit var backPressedCallback: OnBackPressedCallback

    fun enableBackPressedCallback() {
        backPressedCallback.isEnabled = true
    }

    fun disableBackPressedCallback() {
        backPressedCallback.isEnabled = false
    }

    /**
     * Null until the first response arrives; failed requests leave it unchanged.
     */
    private var previousResult: IDCheckCode? = null

    override fun checkID(
        idDocument: Text?,
        imagePath: String?,
        onComplete: (Result<IDCheck, Unit>) -> Unit
    ) {
        // A null document becomes empty Text, so the request then carries an empty list.
        val document = idDocument ?: Text("", emptyList<Text.TextBlock>())
        this.imagePath = imagePath

        val modifyResult = { result: Result<IDCheck, Unit> ->
            this.result = result
            onComplete(result)
        }

        client.checkID(
            getUserId(),
            IDCheckRequestData(document.textBlocks.map {
                // Only each block's text is sent, in block order.
                it.text
            })
        ).enqueue(
            MyCallBackImpl(
                { response ->
                    val result = response.body().toResult()

                    // A Success result whose code is not IDCheckCode.Success still counts as an
                    // earlier failure on the next call. Any non-Success result is recorded as
                    // RejectedEmpty.
                    val code = if (result is Result.Success) {
                        // For example, if the first call records RejectedEmpty and the second
                        // returns a Success result, the event is logged; if the first call
                        // succeeds, nothing is logged.
                        if (previousResult != null) {
                            if (previousResult!! != IDCheckCode.Success) {
                                logEvent(AnalyticsEvent.CardRequestProvideIDSuccessButHadFailed)
                            }
                        }
                        result.value.value.code
                    } else {
                        IDCheckCode.RejectedEmpty
                    }

                    previousResult = code

                    modifyResult(result)
                },
                {
                    // On a request failure, only the result and callback see unitFailure;
                    // previousResult keeps its last value.
                    modifyResult(Result.unitFailure)
                }
            )
        )
    }
}
