/*
 * Shows the details of one company offer held in an activity-scoped CompanyOfferViewModel, and
 * redraws the screen each time that view model's offer LiveData emits. onCreate decides where the
 * offer comes from: one already loaded in the shared view model, or a fetch by the "offerId"
 * argument. onViewCreated sizes the layout, registers the offer and error observers and wires the
 * toolbar. Each offer emission fills the texts and backdrop, then rebuilds the how-to-redeem
 * section and the terms, savings and main action buttons. The main button branches on the offer's
 * card action and vault values: buy or activate a card, request a vault code and open the vault
 * screen, or copy a code and open the offer's redirect URL.
 */
package co.uk.dormefen.androidduo.main.companyoffer

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Size
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.AnalyticsParameter
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.cardpurchase.CardPurchaseActivity
import co.uk.dormefen.androidduo.databinding.FragmentOfferDetailsBinding
import co.uk.dormefen.androidduo.globaldatas.company.companyoffer.companyId
import co.uk.dormefen.androidduo.globaldatas.company.companyoffer.companyName
import co.uk.dormefen.androidduo.globaldatas.company.companyoffer.offerId
import co.uk.dormefen.androidduo.globaldatas.company.companyoffer.trimmedCode
import co.uk.dormefen.androidduo.globaldatas.login.pillColorRef
import co.uk.dormefen.androidduo.globaldatas.login.textColorRef
import co.uk.dormefen.androidduo.main.account.card.CardActivity
import co.uk.dormefen.androidduo.main.account.service.CardDataService
import co.uk.dormefen.androidduo.main.companyoffer.viewmodel.CompanyOfferViewModel
import co.uk.dormefen.androidduo.services.getUserId
import co.uk.dormefen.androidduo.services.screenHeight1Toolbar
import co.uk.dormefen.androidduo.services.screenWidth
import co.uk.dormefen.androidduo.uiutils.ClipboardActionFragment
import co.uk.dormefen.androidduo.uiutils.ToastUtils
import co.uk.dormefen.androidduo.uiutils.alertError
import co.uk.dormefen.androidduo.uiutils.navigateSafe
import co.uk.dormefen.androidduo.uiutils.setNetworkImageToView
import co.uk.dormefen.androidduo.utils.CopyCodeUtils
import co.uk.dormefen.androidduo.utils.asVisibility
import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatusValue
import co.uk.dormefen.networkv4.globaldatas.company.companyoffer.Offer
import co.uk.dormefen.networkv4.services.ITokenService

import dev.androidbroadcast.vbpd.viewBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent

/**
 * Subclasses inherit the whole flow and can only change completeSavingsButtonSetup; KoinComponent
 * supplies the getKoin() used to fetch the token service.
 */
abstract class AbstractOfferFragment :
    ClipboardActionFragment(R.layout.fragment_offer_details),
    KoinComponent {
    /**
     * Supplies the card status that decides the savings button's visibility, and the activation
     * alert used for card action 2.
     */
    private val cardDataService: CardDataService by inject()
    /**
     * Set in onCreate from either source and reused to refetch the offer after a card activation;
     * when null, that refetch is skipped.
     */
    private var offerId: String? = null
    /**
     * Only set when the offer is fetched from arguments; for a preloaded offer it stays null and a
     * refresh passes null.
     */
    private var companyId: String? = null
    /**
     * Found in setUpToolbar and made visible only when canShowCard() is true; nothing here hides
     * it again.
     */
    private var cardMenuItem: MenuItem? = null
    /**
     * Activity-scoped, so an offer loaded by another fragment of the same activity is visible
     * here.
     */
    private val offerViewModel: CompanyOfferViewModel by activityViewModel()
    protected val viewBinding: FragmentOfferDetailsBinding by viewBinding(FragmentOfferDetailsBinding::bind)

    /**
     * Does nothing while the fragment has no context; otherwise builds the redirect URL and opens
     * it in another app or in the in-app web view.
     */
    private fun redirectToOfferWebsite(offer: Offer) {
        context?.let {
            val userId: String = getUserId()
            val baseUrl: String = resources.getString(R.string.API_BASE_URL)
            val iTokenService: ITokenService = getKoin().get<ITokenService>()
            // Parts are concatenated without encoding, e.g. user "u1", company 5, offer 12, type 3
            // gives base + "offer/redirect.php?uid=u1&cid=5&oid=12&type=3&jwt=" + the bearer
            // token.
            val redirectUrl = baseUrl + "offer/redirect.php?uid=" + userId + "&cid=" + offer.companyId + "&oid=" + offer.id.asInt + "&type=" + offer.typeId.asInt + "&jwt=" + iTokenService.bearerToken

            // openMethod 1 hands the URL to whichever app handles ACTION_VIEW; any other value
            // opens the in-app web view with the offer name as title.
            if (offer.openMethod == 1) {
                val intentType: String = Intent.ACTION_VIEW
                Intent(intentType).let { intent ->
                    intent.data = Uri.parse(redirectUrl)
                    startActivity(intent)
                }
            } else {
                try {
                    // Any exception from this navigation is caught and ignored, so the user stays
                    // on this screen.
                    findNavController().navigateSafe(
                        R.id.to_webViewActivity,
                        bundleOf(
                            "webViewTitle" to offer.name.asString,
                            "webViewUrl" to redirectUrl
                        )
                    )
                } catch (ignored: Exception) {
                }
            }
        }
    }

    /**
     * Ends in one of three ways: a preloaded offer is reused, an argument id starts a fetch, or an
     * error alert sends the user back.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Offer already loaded in the shared view model.
        offerViewModel.offerDataLive.value?.let { preloadedOffer ->
            offerId = preloadedOffer.id.asString
        } ?: run {
            // Otherwise fetch the offer given in the arguments.
            arguments?.let { args ->
                args.getString("offerId")?.let { currentOfferId ->
                    offerId = currentOfferId
                    // Read only alongside a present "offerId", and may be null.
                    companyId = arguments?.getString("companyId")

                    // Fills offerDataLive asynchronously; the observer registered in onViewCreated
                    // renders the result.
                    offerViewModel.fetchOfferDetails(currentOfferId, companyId)
                    // Returning here skips the error alert, which otherwise runs when there are no
                    // arguments or no "offerId".
                    return
                }
            }

            // Neither a preloaded offer nor an id argument exists, so the alert's callback presses
            // back.
            requireContext().alertError { requireActivity().onBackPressed() }
        }
    }

    /**
     * Observers only fire once the view lifecycle is started, after this method returns, so
     * cardMenuItem is already found when the first offer renders.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding's first bind (its variables unset) runs now, not after the offer's texts are set.
        viewBinding.executePendingBindings()
        // Sized before any offer is drawn.
        setUpBottomSpace()
        // A LiveData that already holds a value delivers it on start, so a preloaded offer renders
        // without a new fetch.
        observeOffer()
        observeRetrieveError()
        setUpToolbar()

        // Setup color theme.
        viewBinding.offerTypeLabel.setTextColor(pillColorRef)
        viewBinding.offerExpiryLabel.setTextColor(textColorRef)
        viewBinding.offerDetailsLabel.setTextColor(textColorRef)
    }

    /**
     * The gap is a third of screenHeight1Toolbar, e.g. 1800 px gives 600 px; the cast requires the
     * gap's parent to be a RelativeLayout.
     */
    private fun setUpBottomSpace() {
        viewBinding.bottomGap.let { view ->
            (view.layoutParams as RelativeLayout.LayoutParams).let { params ->
                context?.let { ctx ->
                    params.height = screenHeight1Toolbar(ctx) / 3
                }
                // Reassigning the params makes the new height take effect; with no context they
                // are reassigned unchanged.
                view.layoutParams = params
            }
        }
    }

    private fun setUpToolbar() {
        // Null when the toolbar menu has no action_card item, and then no click listener is set.
        cardMenuItem = viewBinding.offerToolbar.menu.findItem(R.id.action_card)
        cardMenuItem?.setOnMenuItemClickListener {
            startActivity(Intent(requireContext(), CardActivity::class.java))
            true
        }

        viewBinding.offerToolbar.setNavigationOnClickListener {
            // Goes back one destination in the navigation graph.
            findNavController().navigateUp()
        }
    }

    /**
     * Runs on every offer emission and does nothing when no offer is held; the branches depend on
     * cardAction, vault and the trimmed code.
     */
    private fun setUpHowToRedeem() {
        offerViewModel.offerDataLive.value?.let { offer ->
            if (offer.cardAction > 0) {
                // Offer has a card action: show the offer code as the how to redeem text.
                viewBinding.howToRedeemTitle.visibility = View.VISIBLE
                viewBinding.howToRedeemText.visibility = View.VISIBLE
                // No clipboard listener is set in this branch.
                viewBinding.howToRedeemText.text = offer.trimmedCode
            } else {
                // Non-vault offers: blank codes hide the section, codes with spaces show as text,
                // other codes show the redeem text and react to taps.
                if (offer.vault == 0) {
                    viewBinding.howToRedeemTitle.visibility = View.VISIBLE
                    viewBinding.howToRedeemText.visibility = View.VISIBLE

                    if (offer.trimmedCode.isBlank()) {
                        // No code: the how to redeem section is hidden.
                        viewBinding.howToRedeemTitle.visibility = View.GONE
                        viewBinding.howToRedeemText.visibility = View.GONE
                    } else if (offer.trimmedCode.contains(" ")) {
                        // A code containing spaces is shown as plain text and not copied to the clipboard.
                        viewBinding.howToRedeemText.text = offer.trimmedCode
                    } else {
                        // The visible text is the view model's redeem text, while the code itself
                        // goes to the clipboard listener.
                        viewBinding.howToRedeemText.text = offerViewModel.getRedeemOfferText()

                        // Set copying enabled to clipboard and redirect to offer website on code click.
                        setClipboardListener(offer.trimmedCode) {
                            // A new IO-dispatched scope is created for each tap and is not tied to
                            // the fragment's lifecycle.
                            CoroutineScope(Dispatchers.IO).launch {
                                redirectToOfferWebsite(offer)
                            }
                        }
                    }
                } else {
                    // Vault offers show their trimmed code as plain text, or hide the section when
                    // it is blank.
                    if (offer.trimmedCode.isBlank()) {
                        // No code: the how to redeem section is hidden.
                        viewBinding.howToRedeemTitle.visibility = View.GONE
                        viewBinding.howToRedeemText.visibility = View.GONE
                    } else {
                        viewBinding.howToRedeemTitle.visibility = View.VISIBLE
                        viewBinding.howToRedeemText.visibility = View.VISIBLE
                        viewBinding.howToRedeemText.text = offer.trimmedCode
                    }
                }
            }
        }
    }

    /**
     * Shows one error dialog per failed retrieval, then closes the offer screen when dismissed.
     */
    private fun observeRetrieveError() {
        offerViewModel.offerDataErrorLive.observe(viewLifecycleOwner) { error ->
            if (error) {
                // Reset before showing the dialog so a re-observed or recreated view does not show
                // it again for the same error.
                offerViewModel.offerDataErrorLive.value = false

                AlertDialog.Builder(requireContext())
                    .setPositiveButton(R.string.button_dismiss) { dialog, _ ->
                        dialog.dismiss()

                        // Finishes the host activity; navigateUp runs only when the fragment has
                        // no activity.
                        activity?.let {
                            it.finish()
                        } ?: findNavController().let {
                            it.navigateUp()
                        }
                    }
                    .setTitle(R.string.error_alert_title)
                    .setMessage(R.string.error_alert_message_3)
                    .show()
            }
        }
    }

    /**
     * runBlocking waits for the offer type before filling the other fields, so the whole screen is
     * set in one pass on the calling thread.
     */
    private fun onOfferDataChanged(currentOffer: Offer) {
        // Synchronously retrieve the offer type name and fill in the offer details.
        runBlocking {
            // A missing type or name clears the label.
            viewBinding.offerTypeLabel.text = offerViewModel.getCurrentOfferTypeAsync()
                .await()?.name?.asString

            viewBinding.companyNameTitle.text = offerViewModel.companyDataLive.value?.name?.asString

            viewBinding.offerText.text = currentOffer.desc.asString
            // The localized "expires" string is passed to getOfferExpiry.
            viewBinding.offerExpiryLabel.text = offerViewModel.getOfferExpiry(resources.getString(R.string.expires_text))
            viewBinding.offerDetailsLabel.text = currentOffer.name.asString

            // Set offer type.
            offerType = offerViewModel.offerDataLive.value?.typeId?.asInt ?: -1

            viewBinding.offerToolbar.title = offerViewModel.companyDataLive.value?.name?.asString

            // Backdrop is the screen width by half of it, e.g. 1080 gives 1080x540.
            val size = Size(screenWidth(), screenWidth() / 2)
            viewBinding.offerBackdrop.setNetworkImageToView(currentOffer, size)

            // Runs again on every emission, including the refetch after card activation, so each
            // one also logs another offer viewed event.
            setUpHowToRedeem()

            // Only ever shows the item; a later false result leaves it visible.
            if (offerViewModel.canShowCard()) {
                cardMenuItem?.isVisible = true
            }

            setUpOptionsButtons()

            // Log offer viewed event.
            offerViewModel.logOfferViewedEvent()
        }
    }

    private var offerType = -1

    private fun observeOffer() {
        // Assumes the LiveData never emits null; a null offer would throw here.
        offerViewModel.offerDataLive.observe(viewLifecycleOwner) { currentOffer ->
            onOfferDataChanged(currentOffer!!)
        }
    }

    private fun setUpOfferButton() {
        // Shown only when canViewOffer() is true, with its label from the view model.
        viewBinding.fabOfferNavigate.visibility = offerViewModel.canViewOffer().asVisibility()
        viewBinding.fabOfferNavigate.text = offerViewModel.getOfferNavigateBtnText()

        onViewOfferClickSetUp()
    }

    private fun onViewOfferClickSetUp() {
        // Replaced on every offer emission, so taps use the latest offer.
        viewBinding.fabOfferNavigate.setOnClickListener {
            // The redeem event is logged on every tap, before and regardless of the branch taken.
            logRedeemEvent()
            offerViewModel.offerDataLive.value?.let { offer ->
                if (offer.cardAction > 0) {
                    // This means we either need to show the card purchase screen or activate the card depending on the card action.
                    when (offer.cardAction) {
                        // Only actions 1 and 2 are handled; other positive values do nothing after
                        // the redeem log.
                        1 -> {
                            // On action 1 - navigate the user to purchase a card.
                            startActivity(Intent(requireContext(), CardPurchaseActivity::class.java))
                        }
                        2 -> {
                            // On action 2 - show the card activation alert.
                            cardDataService.requestCardActivationAlert(
                                layoutInflater,
                                {
                                    // The success callback's UI work is posted to the main thread.
                                    requireActivity().runOnUiThread {
                                        // Refetched only when an offer id is known, which also
                                        // reruns onOfferDataChanged.
                                        offerId?.let {
                                            // Refresh offer data because the card status has changed.
                                            offerViewModel.fetchOfferDetails(it, companyId)

                                            // Built from the inflater's context rather than
                                            // requireContext().
                                            AlertDialog.Builder(layoutInflater.context)
                                                .setTitle(R.string.success_title)
                                                .setMessage(R.string.card_activation_success_message)
                                                .setPositiveButton(R.string.button_dismiss) { dialog, _ ->
                                                    dialog.dismiss()
                                                }
                                                .show()
                                        }
                                    }
                                },
                                {
                                    // The failure callback's message is shown as the dialog text.
                                    requireActivity().runOnUiThread {
                                        AlertDialog.Builder(requireContext())
                                            .setTitle(R.string.error_alert_title)
                                            .setMessage(it)
                                            .setPositiveButton(R.string.button_dismiss) { dialog, _ ->
                                                dialog.dismiss()
                                            }
                                            .show()
                                    }
                                }
                            ).show()
                        }
                    }
                } else if (offer.vault > 0) {
                    // Failures from the vault request are shown as an error alert on the main
                    // thread.
                    offerViewModel.getOfferVault {
                        activity?.runOnUiThread {
                            requireContext().alertError(it)
                        }
                    }

                    // Clears earlier observers first, so repeated taps do not stack observers that
                    // each navigate.
                    offerViewModel.offerVaultLiveData.removeObservers(viewLifecycleOwner)
                    // Navigates whenever vault data is delivered, including a value already held
                    // from an earlier request.
                    offerViewModel.offerVaultLiveData.observe(viewLifecycleOwner) { offerVault ->
                        val offerData = offerViewModel.offerDataLive.value
                        val companyData = offerViewModel.companyDataLive.value
                        findNavController().navigateSafe(
                            R.id.action_offerFragment_to_vaultFragment,
                            bundleOf(
                                "vaultCompanyName" to companyData?.name?.asString,
                                "vaultExpiry" to offerData?.expires,
                                "vaultLink" to offerVault.link,
                                "vaultTerms" to offerVault.terms,
                                "vaultCode" to offerVault.code,
                                "vaultOffer" to offerData?.name?.asString,
                                "showCode" to false,
                                "vaultOfferId" to offerData?.offerId.toString(),
                                "vaultCompanyId" to companyData?.companyId.toString()
                            )
                        )
                        // Logged after each navigation to the vault screen.
                        offerViewModel.logAmpVaultCodeRequestEvent()
                    }
                } else {
                    // Copy the code to the clipboard unless it contains spaces, then open the offer website.
                    if (!offer.trimmedCode.isNullOrEmpty() && !offer.code.contains(" ")) {
                        // The code is copied only when the trimmed code is non-empty and the raw
                        // code has no space.
                        CopyCodeUtils.copyToClipboard(
                            "Code",
                            offer.trimmedCode
                        )
                        ToastUtils.showToast(getString(R.string.vault_copied))
                    }

                    // Logged whether or not a code was copied.
                    offerViewModel.logAmpDiscountCodeEvent()

                    // The offer website is always opened in this branch.
                    CoroutineScope(Dispatchers.IO).launch {
                        redirectToOfferWebsite(offer)
                    }
                }
            }
        }
    }

    /**
     * Logs nothing unless both the offer and its company are loaded.
     */
    private fun logRedeemEvent() {
        offerViewModel.offerDataLive.value?.let { offer ->
            offerViewModel.companyDataLive.value?.let { company ->
                logEvent(
                    AnalyticsEvent.Redeem,
                    AnalyticsParameter.OID to offer.id.asInt,
                    AnalyticsParameter.CID to company.companyId,
                    AnalyticsParameter.CompanyName to company.companyName,
                    AnalyticsParameter.OfferName to offer.name.asString
                )
            }
        }
    }

    /**
     * Visible only when the cached card status is ACTIVE, so a null status hides it.
     */
    protected open fun completeSavingsButtonSetup() {
        // Savings button.
        viewBinding.fabAddSavings.visibility = (cardDataService.cardStatusLiveData.value?.status == CardStatusValue.ACTIVE).asVisibility()
        // Sends the offer with the company name and id, falling back to "" and 0 when no company
        // is loaded.
        viewBinding.fabAddSavings.setOnClickListener {
            offerViewModel.offerDataLive.value?.let { offer ->
                findNavController().navigate(
                    R.id.action_offerFragment_to_createSavingFragment,
                    bundleOf(
                        "BUNDLE_KEY_OFFER" to offer,
                        "BUNDLE_KEY_COMPANY_NAME" to (offerViewModel.companyDataLive.value?.name?.asString ?: ""),
                        "BUNDLE_KEY_COMPANY_ID" to (offerViewModel.companyDataLive.value?.id?.asInt ?: 0)
                    )
                )
            }
        }
    }

    /**
     * Shows the spinner, waits for the first card status, then sets up the savings button once.
     */
    private fun prepareSavingsData() {
        // Display loading spinner.
        viewBinding.loadingProgressBar.root.visibility = View.VISIBLE

        // Wait for the card status before setting up the savings button.
        cardDataService.cardStatusLiveData.observe(viewLifecycleOwner) {
            // Removing the observers on the first emission makes the setup one-shot; it also
            // removes any other observer this owner placed on that LiveData.
            cardDataService.cardStatusLiveData.removeObservers(viewLifecycleOwner)

            completeSavingsButtonSetup()

            // Set visibility to gone can only be on UI thread.
            activity?.runOnUiThread {
                // The spinner is hidden after the button is set up.
                viewBinding.loadingProgressBar.root.visibility = View.GONE
            }
        }

        // Requested after the observer is registered so the result is not missed.
        cardDataService.getActualStatus()
    }

    /**
     * A cached card status skips the fetch and spinner.
     */
    private fun onSavingsButtonSetUp() {
        // Savings button.
        // Fetch the card status first if it has not been loaded yet.
        if (cardDataService.cardStatusLiveData.value == null) {
            prepareSavingsData()
        } else {
            completeSavingsButtonSetup()
        }
    }

    /**
     * Called on every offer emission, so each button's listener and visibility are set again.
     */
    private fun setUpOptionsButtons() {
        onTermsButtonSetUp()
        onSavingsButtonSetUp()
        setUpOfferButton()
    }

    private fun onTermsButtonSetUp() {
        // Setup terms and conditions button.
        viewBinding.fabTerms.setOnClickListener {
            // Opens the terms and conditions screen.
            findNavController().navigateSafe(R.id.action_offerFragment_to_termsAndConditionsFragment)
        }
    }
}
