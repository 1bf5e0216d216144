/*
 * Hosts the card purchase flow and picks which navigation graph to show from the card status.
 * onCreate reads the renewal and registration flags from the intent, requests the status, and
 * handles only the first status received. That status sets the card id, updates card data and
 * chooses a graph through the open getStatusN hooks; navigate then inflates it and binds the
 * toolbar. Back presses step back through the graph where allowed, and otherwise show a quit
 * dialog that finishes with a result code.
 */
package co.uk.dormefen.androidduo.cardpurchase

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.cardpurchase.id.viewmodel.ProvideIDViewModel
import co.uk.dormefen.androidduo.cardpurchase.payment.viewmodel.CardPaymentService
import co.uk.dormefen.androidduo.cardpurchase.payment.viewmodel.CardPurchaseViewModel
import co.uk.dormefen.androidduo.cardpurchase.viewmodel.CardStatusViewModel
import co.uk.dormefen.androidduo.extensions.onBackPressedCallback
import co.uk.dormefen.androidduo.main.account.service.CardDataService
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatus
import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatusValue
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

const val IS_REGISTRATION_INTENT_PARAM = "isRegistration"
const val RENEWAL_INTENT_PARAM = "isRenewal"

/**
 * Builds the intent for CardPurchaseActivity with both flags as extras, defaulting to false, and
 * adds each given flag. It applies the slide animation on the calling activity before returning
 * the intent; the caller still has to start it.
 */
fun getCardPurchaseActivityIntent(
    act: Activity,
    isRegistration: Boolean = false,
    isRenewal: Boolean = false,
    flags: Array<Int> = emptyArray()
): Intent {
    val intent = Intent(act, CardPurchaseActivity::class.java)
    intent.putExtra(IS_REGISTRATION_INTENT_PARAM, isRegistration)
    intent.putExtra(RENEWAL_INTENT_PARAM, isRenewal)
    flags.map { intent.addFlags(it) }
    act.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    return intent
}

open class AbstractCardPurchaseActivity : BaseActivity() {

    protected val viewModel: CardStatusViewModel by viewModel()
    private val provideIDViewModel: ProvideIDViewModel by viewModel()
    protected val cardPurchaseViewModel: CardPurchaseViewModel by viewModel()
    private val cardPaymentService: CardPaymentService by inject()
    private val cardDataService: CardDataService by inject()
    protected var navController: NavController? = null
    private val cardToolbar: Toolbar
        get() = findViewById(R.id.card_toolbar)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_card_purchase)
        // The literal keys here and below match RENEWAL_INTENT_PARAM and
        // IS_REGISTRATION_INTENT_PARAM; a missing extra reads as false.
        viewModel.isRenewal =
            intent.getBooleanExtra("isRenewal", false)
        setSupportActionBar(cardToolbar)
        // Stored on the view model; navigateBack disables it through that view model before
        // re-dispatching a press.
        viewModel.backPressedCallback = onBackPressedCallback(this, ::onBackPressedAction)

        if (viewModel.isRenewal) {
            supportActionBar?.title = getString(R.string.card_button_renew_text)
        }
        cardPurchaseViewModel.isRegistration = intent.getBooleanExtra("isRegistration", false)

        // Only the first status is needed to pick the navigation graph.
        viewModel.cardStatusLiveData.observe(this) { cardStatus ->
            viewModel.cardStatusLiveData.removeObservers(this)
            // The card id is stored on the shared payment service for the payment steps that
            // follow.
            cardPaymentService.cardId = cardStatus.value.cardId.asString
            cardDataService.updateCardData(cardStatus.value)
            // The controller is looked up only once a status arrives, so it is null until then and
            // canGoBack returns false.
            navController = Navigation.findNavController(this, R.id.card_purchase_host_fragment)
            // The chosen graph id comes back through a callback so that getStatus1NavigationId can
            // be overridden to decide it later.
            cardStatus.getNavigationId(::navigate)
        }
        viewModel.requestStatus()
        navController?.popBackStack()
    }

    internal fun navigate(navigationId: Int) {
        runOnUiThread {
            navController?.let {
                // If the id cannot be inflated, the current graph stays as it is and nothing else
                // changes.
                val graph: NavGraph = try {
                    it.navInflater.inflate(navigationId)
                } catch (e: Exception) {
                    return@runOnUiThread
                }
                // Setting the graph moves to its start destination. The toolbar is then rebound,
                // and another destination listener is added each time this runs.
                it.graph = graph
                NavigationUI.setupWithNavController(cardToolbar, it)
                addNavigationListeners()
            }
        }
    }

    protected open fun addNavigationListeners() {
        navController?.addOnDestinationChangedListener { _, _, _ ->
            if (canGoBack()) {
                cardToolbar.setNavigationIcon(R.drawable.ic_arrow_back)
            } else {
                cardToolbar.navigationIcon = null
                cardToolbar.contentInsetStartWithNavigation = 0
                supportActionBar?.setHomeButtonEnabled(false)
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
            }
        }
    }

    /**
     * Used for every status not matched in getNavigationId. For example, a renewal, or an expired
     * card, starts at stage 0; any other status opens the status graph.
     */
    protected open fun getStatus0NavigationId(cardStatus: CardStatus) =
        if (viewModel.isRenewal || cardStatus.value.status == CardStatusValue.CARD_EXPIRED) {
            R.navigation.card_purchase_navigation_stage_0
        } else {
            R.navigation.card_purchase_navigation_status
        }

    protected open fun getStatus1NavigationId(cardStatus: CardStatus, onComplete: (Int) -> Unit) {
        // Paid counts if either the server status says so or the payment service reports a local
        // payment.
        if (cardStatus.value.paid || cardPaymentService.isPaid()) {
            onComplete(R.navigation.card_purchase_provide_id_navigation)
        } else {
            onComplete(R.navigation.card_purchase_navigation_stage_1)
        }
    }

    protected open fun getStatus2NavigationId(cardStatus: CardStatus) =
        if (cardStatus.value.paid || cardPaymentService.isPaid()) {
            R.navigation.card_purchase_navigation_status
        } else {
            R.navigation.card_purchase_navigation_payment
        }

    protected open fun getStatus3NavigationId(cardStatus: CardStatus) =
        if (cardStatus.value.paid || cardPaymentService.isPaid()) {
            R.navigation.card_purchase_navigation_status
        } else {
            R.navigation.card_purchase_navigation_payment
        }

    /**
     * A successful ID_SUBMITTED status with no payment recorded yields the payment graph. A failed
     * status request always falls back to stage 0.
     */
    private fun CardStatus.getNavigationId(onComplete: (Int) -> Unit) {
        if (success) {
            when (value.status) {
                CardStatusValue.CARD_PROCESS_INITIATED -> getStatus1NavigationId(this, onComplete)
                CardStatusValue.ID_SUBMITTED           -> onComplete(getStatus2NavigationId(this))
                CardStatusValue.ID_APPROVED            -> onComplete(getStatus3NavigationId(this))
                else                                   -> onComplete(getStatus0NavigationId(this))
            }
        } else {
            onComplete(R.navigation.card_purchase_navigation_stage_0)
        }
    }

    protected fun showQuitDialog() {
        val alertMessage = if (viewModel.isRenewal) R.string.card_renewal_quit_alert_text
        else R.string.card_purchase_quit_alert_text

        // The result is 9501 only when the last status is ID_APPROVED; a null or any other status
        // gives 9502.
        val resultCode =
            if (viewModel.cardStatusLiveData.value?.value?.status == CardStatusValue.ID_APPROVED) {
                9501
            } else {
                9502
            }

        AlertDialog.Builder(this)
            .setTitle(R.string.card_purchase_quit_alert_title)
            .setMessage(alertMessage)
            .setPositiveButton(R.string.quit_button) { dialog, _ ->
                setResult(resultCode)
                finish()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.button_cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * The answer is false with no controller or no current destination, so back presses then go to
     * the quit checks.
     */
    private fun canGoBack(): Boolean {
        val controller = navController ?: return false
        return controller.currentDestination?.id
            ?.let { it != controller.graph.startDestinationId && requiresBack(it) }
            ?: false
    }

    private fun isStatusDestination(): Boolean {
        return navController?.currentDestination?.id == R.id.cardPurchaseStatus
    }

    /**
     * The status screen steps back even when canGoBack is false, so it never triggers the quit
     * dialog.
     */
    internal fun onBackPressedAction() {
        if (canGoBack()) {
            navigateBack()
        } else if (isStatusDestination()) {
            navigateBack()
        } else {
            showQuitDialog()
        }
    }

    private fun navigateBack() {
        viewModel.disableBackPressedCallback()
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * The upload success screen is the one destination that gets no back navigation.
     */
    protected open fun requiresBack(destinationId: Int): Boolean =
        destinationId != R.id.uploadIDSuccessFragment

    companion object {
        const val RESULT_CODE_OPEN_PERSONAL_INFORMATION = 30_000
    }
}
