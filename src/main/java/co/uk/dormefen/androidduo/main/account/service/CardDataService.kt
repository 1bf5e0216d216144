package co.uk.dormefen.androidduo.main.account.service

import android.content.Context
import android.content.DialogInterface.BUTTON_POSITIVE
import android.text.InputType
import android.view.LayoutInflater
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.globaldatas.card.status.CardExpiryState
import co.uk.dormefen.androidduo.globaldatas.card.status.CardStatusDetails
import co.uk.dormefen.androidduo.globaldatas.card.status.defaultCardStatusDataInit
import co.uk.dormefen.androidduo.globaldatas.card.status.getExpiryState
import co.uk.dormefen.androidduo.repository.CardRepository
import co.uk.dormefen.androidduo.services.ShortcutManagerService
import co.uk.dormefen.androidduo.services.TransactionReferenceDataStore
import co.uk.dormefen.androidduo.services.userId
import co.uk.dormefen.androidduo.services.renewalalert.RenewalBannerViewService
import co.uk.dormefen.networkv4.client.CardPurchaseClient
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.card.request.CardRequest
import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatus
import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatusData
import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatusValue
import co.uk.dormefen.networkv4.services.ITokenService

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

import retrofit2.Response

/**
 * Holds the current card's status for the UI and drives card actions through the injected client:
 * each network call is queued with MyCallBackImpl, and successful calls feed fresh status back
 * through getActualStatus and updateCardData into cardStatusLiveData.
 */
class CardDataService : KoinComponent {

    /**
     * Each collaborator is resolved lazily from Koin on first use, so constructing the service
     * does no lookup.
     */
    private val cardStatusClient by inject<CardPurchaseClient>()
    private val cardRepository by inject<CardRepository>()
    private val cardStatusDetails by inject<CardStatusDetails>()
    private val shortcutManagerService by inject<ShortcutManagerService>()
    private val renewalBannerViewService by inject<RenewalBannerViewService>()

    /**
     * Written only through setCardStatusData with postValue, so the IO coroutine and network
     * callbacks may update it; if several posts happen before the main thread runs, observers see
     * only the last.
     */
    val cardStatusLiveData = MutableLiveData<CardStatusData>()

    /**
     * Publishes the locally stored card without any network call, and only when pCard is true;
     * otherwise nothing is posted and observers keep their previous value.
     */
    fun requestCardStatus() {
        val card = cardRepository.get()
        if (!card.pCard) return
        val cardStatusData = cardStatusDetails.convertCardDataToCardStatus(card)
        setCardStatusData(cardStatusData)
    }

    fun declareCardLost(onError: (errMessage: String?) -> Unit) {
        // If no status has been posted yet, the request is sent with card id 0.
        val cardId = cardStatusLiveData.value?.cardId?.asInt ?: 0
        // On success the stored card is cleared before the status is fetched again, so the
        // repository is rebuilt from the server's answer; on error the message comes from the body
        // only when it casts to CardRequest, else null is passed.
        cardStatusClient.actionRequestCard("lost", cardId)
            .enqueue(
                MyCallBackImpl(
                    onSuccess = {
                        cardRepository.reset()
                        getActualStatus()
                        shortcutManagerService.resolveShortcuts()
                    },
                    onError = {
                        val errorData = it.body() as? CardRequest
                        onError(errorData?.message)
                    }
                )
            )
    }

    /**
     * Runs the token check on the IO dispatcher and fetches status only when the token is valid;
     * with an invalid token nothing is requested or posted.
     */
    fun getActualStatus() {
        CoroutineScope(Dispatchers.IO).launch {
            val tokenService = get<ITokenService>()
            if (tokenService.isTokenValid()) {
                // A success whose body is not a CardStatus, or has no value, still goes through
                // updateCardData with default data, so the repository and data store are
                // overwritten with those defaults.
                cardStatusClient.getCardStatus(userId)
                    .enqueue(
                        MyCallBackImpl(
                            onSuccess = {
                                val cardStatusResponse = it.body() as? CardStatus
                                val cardStatusData: CardStatusData = cardStatusResponse?.value
                                    ?: defaultCardStatusDataInit()
                                updateCardData(cardStatusData)
                                shortcutManagerService.resolveShortcuts()
                            },
                            onError = ::requestStatusError
                        )
                    )
            }
        }
    }

    /**
     * Unlike the success path, this only posts default data to observers and leaves the repository
     * and TransactionReferenceDataStore untouched.
     */
    private fun requestStatusError(response: Response<CardStatus>) {
        setCardStatusData(defaultCardStatusDataInit())
    }

    fun getCardPrefix() = cardRepository.get().cardPrefix

    /**
     * Falls back in order: the stored card id, then the id in TransactionReferenceDataStore, then
     * "0"; for example, a blank stored id with nothing in the store returns "0".
     */
    fun getCardId(): String {
        val cardId = cardRepository.get().cardId.asString
        return cardId.ifBlank { TransactionReferenceDataStore.getCardId() ?: "0" }
    }

    /**
     * onActivateSuccess runs before the status refresh is started, so callers react before
     * cardStatusLiveData changes; on failure a localized default message replaces a missing server
     * message.
     */
    private fun activateCard(
        context: Context,
        code: String,
        onError: (errMessage: String?) -> Unit,
        onActivateSuccess: () -> Unit
    ) {
        val cardId = cardRepository.get().cardId.asInt
        cardStatusClient.activateCard(code, cardId)
            .enqueue(
                MyCallBackImpl(
                    onSuccess = {
                        onActivateSuccess()
                        getActualStatus()
                    },
                    onError = { res ->
                        val responseData = res.body() as? CardRequest
                        val errMessage = responseData?.message
                            ?: context.getString(R.string.card_activation_error_message)
                        onError(errMessage)
                    }
                )
            )
    }

    /**
     * Only builds the dialog; the caller must show it, and whatever is typed is sent as the
     * activation code.
     */
    fun requestCardActivationAlert(
        layoutInflater: LayoutInflater,
        onActivateSuccess: () -> Unit,
        onActivateFailure: (errMessage: String?) -> Unit
    ): AlertDialog {
        return requestSingleFieldInputAlert(
            layoutInflater = layoutInflater,
            title = R.string.card_activate_dialog_title,
            message = R.string.card_activate_dialog_message,
            hint = R.string.card_activate_dialog_hint,
            successAction = { code ->
                activateCard(layoutInflater.context, code, onActivateFailure, onActivateSuccess)
            }
        )
    }

    /**
     * Inflates a layout holding a message, a text field and its hint, and wires the positive
     * button to pass the field's text to successAction.
     */
    private fun requestSingleFieldInputAlert(
        layoutInflater: LayoutInflater,
        @StringRes title: Int,
        @StringRes message: Int,
        @StringRes hint: Int,
        inputType: Int = InputType.TYPE_CLASS_TEXT,
        successAction: (code: String) -> Unit
    ): AlertDialog {
        // Inflated without a parent because the dialog supplies the container once setView is
        // applied.
        val builderView = layoutInflater.inflate(
            R.layout.alert_dialog_single_box_with_message,
            null
        )

        builderView.findViewById<TextView>(R.id.value_message).apply {
            setText(message)
        }

        val editText = builderView.findViewById<TextInputEditText>(R.id.value_editText).apply {
            setInputType(inputType)
        }
        builderView.findViewById<TextInputLayout>(R.id.value_textbox)
            .apply { setHint(layoutInflater.context.getString(hint)) }

        // The positive button gets an empty listener here; its real handler is set when the dialog
        // is shown.
        val confirmDialog = AlertDialog.Builder(
            layoutInflater.context,
            R.style.AlertDialogTheme
        ).setTitle(layoutInflater.context.getString(title))
            .setPositiveButton(R.string.button_proceed) { _, _ -> }
            .setNegativeButton(R.string.button_cancel) { dialog, _ -> dialog.dismiss() }
            .setView(builderView)
            .create()

        // Replace the default positive handler so the dialog is dismissed only after the action runs
        confirmDialog.setOnShowListener {
            (it as AlertDialog).getButton(BUTTON_POSITIVE).apply {
                setOnClickListener {
                    // An empty field still calls successAction with an empty string, since the
                    // text is not checked.
                    successAction(editText.text.toString())
                    confirmDialog.dismiss()
                }
            }
        }
        return confirmDialog
    }
    /**
     * Returns false when the stored status is null or matches no CardStatusValue code, so unknown
     * codes never count as active.
     */
    fun hasActiveCard(): Boolean {
        val status = cardRepository.get().cardStatus
        if (status == null) return false
        val cardStatus = CardStatusValue.values().find { it.code == status } ?: return false
        return cardStatus.isActiveStatus()
    }

    /**
     * Order: persist the data, record the card id for other services, notify observers, then
     * update renewal banner state.
     */
    fun updateCardData(cardStatusData: CardStatusData) {
        cardRepository.insert(cardStatusData)
        TransactionReferenceDataStore.putCardId(cardStatusData.cardId.asString)
        setCardStatusData(cardStatusData)
        handleRenewalBannerData(cardStatusData)
    }

    /**
     * For any card not in the Expired state, the banner's dismissed flag is reset so the banner
     * can appear again; expired cards keep it.
     */
    private fun handleRenewalBannerData(cardStatusData: CardStatusData){
        if (cardStatusData.getExpiryState() == CardExpiryState.Expired) return
        renewalBannerViewService.resetBannerDismissedData()
    }

    private fun setCardStatusData(cardStatusData: CardStatusData) =
        cardStatusLiveData.postValue(cardStatusData)

    /**
     * True when the status is declared before ACTIVE in CardStatusValue (enum comparison follows
     * declaration order) or is AWAITING_ACTIVATION, and the card is not the only card; a null
     * status gives false.
     */
    fun isRenewal(cardStatusData: CardStatusData) = with(cardStatusData) {
        status?.let { it < CardStatusValue.ACTIVE || it == CardStatusValue.AWAITING_ACTIVATION } == true && !cardStatusData.isOnlyCard
    }
}
