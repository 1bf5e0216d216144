package co.uk.dormefen.androidduo.main.account

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_SEND
import android.content.Intent.EXTRA_EMAIL
import android.content.Intent.EXTRA_SUBJECT
import android.content.Intent.EXTRA_TEXT
import android.content.Intent.createChooser
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import co.uk.dormefen.androidduo.BuildConfig
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.AnalyticsParameter
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.cardpurchase.AbstractCardPurchaseActivity
import co.uk.dormefen.androidduo.cardpurchase.CardPurchaseActivity
import co.uk.dormefen.androidduo.cardpurchase.payment.viewmodel.CardPaymentService
import co.uk.dormefen.androidduo.databinding.FragmentAccountSettingsBinding
import co.uk.dormefen.androidduo.extensions.putExtra
import co.uk.dormefen.androidduo.extensions.ifElse
import co.uk.dormefen.androidduo.globaldatas.card.status.CardExpiryState
import co.uk.dormefen.androidduo.globaldatas.card.status.getExpiryState
import co.uk.dormefen.androidduo.main.account.card.CardActivity
import co.uk.dormefen.androidduo.main.account.codeleak.CodeLeakActivity
import co.uk.dormefen.androidduo.main.account.personal.PersonalInformationActivity
import co.uk.dormefen.androidduo.main.account.securitypreferences.SecurityAndPreferencesActivity
import co.uk.dormefen.androidduo.main.account.securitypreferences.service.PushNotificationService
import co.uk.dormefen.androidduo.main.account.service.AlertToDoService
import co.uk.dormefen.androidduo.main.account.service.CardDataService
import co.uk.dormefen.androidduo.main.account.ticket.TicketActivity
import co.uk.dormefen.androidduo.main.companyoffer.SavingsActivity
import co.uk.dormefen.androidduo.main.demo.DemoActivity
import co.uk.dormefen.androidduo.main.listitems.model.ListMode
import co.uk.dormefen.androidduo.main.staticcontent.StaticContentViewModel
import co.uk.dormefen.androidduo.marketingconsent.MarketingPreferencesActivity
import co.uk.dormefen.androidduo.other.faq.FAQIntentProvider
import co.uk.dormefen.androidduo.search.services.handleNavigateToListOfItems
import co.uk.dormefen.androidduo.services.amplitude.AmplitudeService
import co.uk.dormefen.androidduo.services.email
import co.uk.dormefen.androidduo.services.fullName
import co.uk.dormefen.androidduo.services.isTinyScreen
import co.uk.dormefen.androidduo.services.screenHeight1Toolbar
import co.uk.dormefen.androidduo.services.screenWidth
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import co.uk.dormefen.androidduo.uiutils.MarkdownTextPresenter
import co.uk.dormefen.androidduo.uiutils.OnSwipeTouchListener
import co.uk.dormefen.androidduo.uiutils.ToastUtils
import co.uk.dormefen.androidduo.uiutils.alertError
import co.uk.dormefen.androidduo.uiutils.createBitmapFromViewCL
import co.uk.dormefen.androidduo.uiutils.rotateBitmap
import co.uk.dormefen.androidduo.utils.API_LOGGING_CONTENT
import co.uk.dormefen.androidduo.utils.CopyCodeUtils
import co.uk.dormefen.androidduo.utils.canShowDebugItems
import co.uk.dormefen.androidduo.utils.isDebugUsername
import co.uk.dormefen.androidduo.utils.StringUtils
import co.uk.dormefen.androidduo.webiew.StaticContentPage
import co.uk.dormefen.androidduo.webiew.WebViewActivity
import co.uk.dormefen.androidduo.webiew.LEGAL_REGULATORY_URL
import co.uk.dormefen.androidduo.webiew.PP_STATIC_CONTENT_PAGE
import co.uk.dormefen.androidduo.webiew.TC_STATIC_CONTENT_PAGE
import co.uk.dormefen.kmmflagkit.IFlagProvider
import co.uk.dormefen.kmmflagkit.asBool
import co.uk.dormefen.liboverscroll.overscroll.VerticalOverScrollBounceEffectDecorator
import co.uk.dormefen.liboverscroll.overscroll.adapters.NestedScrollViewOverScrollDecorAdapter
import co.uk.dormefen.networkv4.globaldatas.IntentParcelable
import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatusData
import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatusValue
import co.uk.dormefen.networkv4.utils.DateTime

import com.google.android.material.card.MaterialCardView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Request code that the activityResultLauncher callback passes to onActivityResult. Results with
 * this code either open personal information or trigger a fresh card status request.
 */
const val CARD_PROCESS_CODE = 5000

abstract class AbstractAccountSettingsFragment : Fragment() {

    /**
     * Renders the markdown privacy and message texts inside the contact dialog built by
     * createContactAlert.
     */
    private val textPresenter: MarkdownTextPresenter by inject()
    /**
     * Provides the card status stream, the status refresh, the card number prefix, the renewal
     * check and the activation dialog used throughout the card area.
     */
    protected val cardDataService: CardDataService by inject()
    /**
     * Its paidLive value counts as a local paid signal next to the server's paid flag, and every
     * change to it triggers a status refresh.
     */
    private val cardPaymentService: CardPaymentService by inject()
    private val staticContentViewModel by viewModel<StaticContentViewModel>()
    private val pushNotificationService: PushNotificationService by inject()
    /**
     * Its hasSecurityAlert answer decides whether the badge on the security preferences button
     * shows.
     */
    private val alertToDoService: AlertToDoService by inject()
    internal val faqIntentProvider: FAQIntentProvider by inject()
    /**
     * Its zendeskChatIsAvailable flag decides whether the help menu shows live chat or the tickets
     * and contact buttons.
     */
    internal val chatIntentProvider: ChatIntentProvider by inject()
    /**
     * True until the first onResume completes, so that resume skips the status refresh and every
     * later resume performs one.
     */
    private var isFirstLoad = true
    /**
     * Source of the remote flag read by isV2EnabledFlag.
     */
    private val flagProvider: IFlagProvider by inject()

    /**
     * Supplies the device id shown and copied in the debug section.
     */
    private val amplitudeService: AmplitudeService by inject()

    /**
     * The help and card flows behind the buttons: chat help, the FAQ page, a new card purchase and
     * the renewal of an expired card.
     */
    private val openLiveChat: suspend AbstractAccountSettingsFragment.() -> Unit = { showChatHelp() }
    /**
     * Each is a suspend lambda with the fragment as receiver, so click handlers start a coroutine
     * and call it as openFaq(this@AbstractAccountSettingsFragment).
     */
    private val openFaq: suspend AbstractAccountSettingsFragment.() -> Unit = { showFrequentlyAskedQuestions() }
    private val openCardPurchaseFlow: suspend AbstractAccountSettingsFragment.() -> Unit = { startCardPurchaseForResult() }
    private val navigateToCardRenewal: suspend AbstractAccountSettingsFragment.() -> Unit = { startCardStatusRenewal() }

    /**
     * Forward expand animation. It stays null until setCardAnimations runs for an active card, so
     * startCardAnimation calls it through let and does nothing before then.
     */
    private var animationSet: AnimationSet? = null
    /**
     * Reverse animation started by the close button of the card layout. Because it is lateinit,
     * reverseCardAnimation is only safe after setCardAnimations has run.
     */
    private lateinit var animationSetRev: AnimationSet

    /**
     * Card geometry in pixels, computed once in setUpAlignmentsMeasurements. The small card is two
     * thirds of the screen width and the big card three quarters, and both have a height of 1.5
     * times their width.
     */
    private var smallCardWidth: Float = 0f
    private var smallCardHeight: Float = 0f
    private var smallTranslationX: Float = 0f
    private var smallTranslationY: Float = 0f
    private var bigCardWidth: Float = 0f
    private var bigCardHeight: Float = 0f
    private var bigTranslationX: Float = 0f
    private var bigTranslationY: Float = 0f
    /**
     * Screen height minus one toolbar. The third, quarter and twelfth fractions below size the
     * gaps and the card offsets.
     */
    private var screenHeight: Float = 0f
    private var aThirdScreenHeight: Float = 0f
    private var aQuarterScreenHeight: Float = 0f
    private var aTwelfthScreenHeight: Float = 0f

    /**
     * increaseCardSizeScale is the big card width over the small card width. cardAnimationLift is
     * the vertical offset the card first moves by in the expand animation, and cardHiddenPortion
     * is how far the small card's height exceeds a quarter of the screen height.
     */
    private var increaseCardSizeScale = 0F
    private var cardAnimationLift = 0F
    private var cardHiddenPortion = 0F
    /**
     * Fade animations loaded in setUpAlignmentsMeasurements. The internal ones are reachable from
     * other classes in the same module, such as the card animation listeners that receive this
     * fragment as host.
     */
    internal lateinit var cardLayoutFadeInAnimation: Animation
    private lateinit var cardLayoutFadeOutAnimation: Animation
    internal lateinit var scrollFadeInAnimation: Animation
    internal lateinit var scrollFadeOutAnimation: Animation
    /**
     * Translations built in setCardAnimations from cardAnimationLift and smallTranslationY. Each
     * run of setCardAnimations replaces them.
     */
    private lateinit var moveUpAnimation: TranslateAnimation
    private lateinit var moveDownAnimation: TranslateAnimation
    private lateinit var moveUpAnimationRev: TranslateAnimation
    private lateinit var moveDownAnimationRev: TranslateAnimation
    /**
     * Results of activities started through this launcher reach onActivityResult with
     * CARD_PROCESS_CODE.
     */
    internal lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Starts the system app details screen. Its results reach onActivityResult with code 10000,
     * which that method does not handle.
     */
    private lateinit var settingPermMobResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Grow and shrink animations for the card information overlay. Both keep their end state
     * because fillAfter is set.
     */
    private lateinit var topLeftEnterAnimation: Animation
    private lateinit var topLeftExitAnimation: Animation
    /**
     * Assigned in onCreateView. Because it is lateinit, every member that touches views must run
     * after onCreateView.
     */
    internal lateinit var viewBinding: FragmentAccountSettingsBinding

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is inflated first because every later step in this method and in
        // onViewCreated reads views from it.
        viewBinding = FragmentAccountSettingsBinding.inflate(inflater, container, false)

        // Adds a bounce over-scroll effect to the settings scroll view. Its callback starts the
        // card expand animation, but on tiny screens it does nothing, so over-scrolling never
        // opens CardActivity.
        VerticalOverScrollBounceEffectDecorator(
            NestedScrollViewOverScrollDecorAdapter(viewBinding.settingsScroll),
        ) {
            if (!isTinyScreen()) {
                startCardAnimation()
            }
        }

        // The flag check is a suspend call, so it runs in the view lifecycle scope, which is
        // cancelled when the view is destroyed. Until it finishes, the three buttons keep the
        // visibility set in the layout.
        viewLifecycleOwner.lifecycleScope.launch {
            val zendeskChatIsAvailable = chatIntentProvider.zendeskChatIsAvailable()
            viewBinding.helpMenu.apply {
                // When chat is available, tickets and contact are hidden and live chat is shown;
                // otherwise the reverse.
                ticketsButton.visibility =
                    if (zendeskChatIsAvailable) View.GONE else View.VISIBLE
                contactButton.visibility =
                    if (zendeskChatIsAvailable) View.GONE else View.VISIBLE
                settingLiveChatButton.visibility =
                    if (zendeskChatIsAvailable) View.VISIBLE else View.GONE
            }
        }

        // Must run before onViewCreated, which reads the measured sizes and the loaded animations.
        setUpAlignmentsMeasurements()
        // registerForActivityResult has to be called before the fragment reaches STARTED, so both
        // launchers are registered here and not when a button is tapped.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            onActivityResult(CARD_PROCESS_CODE, it)
        }
        registerSettingPermMobLauncher()

        return viewBinding.root
    }

    private fun registerSettingPermMobLauncher() {
        // The lambda forwards every result to the shared onActivityResult with code 10000, where
        // no branch matches it.
        settingPermMobResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            onActivityResult(10000, it)
        }
    }

    /**
     * Worked example: with a width of 1080 and a toolbar-adjusted height of 1800, the third is
     * 600, the quarter 450 and the twelfth 150. The small card is 720 by 1080, smallTranslationX
     * is 180 and cardHiddenPortion is 630. The big card is 810 by 1215, with bigTranslationX 135
     * and bigTranslationY 292.5. increaseCardSizeScale is 1.125 and cardAnimationLift is -450.
     */
    private fun setUpAlignmentsMeasurements() {
        screenHeight = screenHeight1Toolbar(requireContext()).toFloat()
        aThirdScreenHeight = screenHeight / 3
        aTwelfthScreenHeight = screenHeight / 12
        aQuarterScreenHeight = screenHeight / 4
        // Width is set first and height derived from it, so the card keeps its 2:3 shape on every
        // screen.
        smallCardWidth = (screenWidth() / 3) * 2f
        smallCardHeight = (smallCardWidth / 2f) * 3f
        smallTranslationX = (screenWidth() - smallCardWidth) / 2f
        smallTranslationY = aTwelfthScreenHeight
        // How much of the small card stays below a quarter screen height. cardAnimationLift below
        // subtracts it to get the upward move.
        cardHiddenPortion = smallCardHeight - aQuarterScreenHeight
        bigCardWidth = (screenWidth() - screenWidth() / 4).toFloat()
        bigCardHeight = (bigCardWidth / 2f) * 3f
        bigTranslationX = (screenWidth() - bigCardWidth) / 2f
        bigTranslationY = (screenHeight - bigCardHeight) / 2f
        increaseCardSizeScale = bigCardWidth / smallCardWidth
        // Negative in the worked example, so moveUpAnimation shifts the card upwards by 450
        // pixels.
        cardAnimationLift = -cardHiddenPortion + smallTranslationX

        cardLayoutFadeInAnimation = AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.recyclerview_fadein_animation1000,
        )
        // The 500 ms start offset delays the card layout fade-in until the first 500 ms
        // translation of the card has finished.
        cardLayoutFadeInAnimation.startOffset = 500
        cardLayoutFadeInAnimation.fillAfter = true

        cardLayoutFadeOutAnimation =
            AnimationUtils.loadAnimation(requireContext(), R.anim.recyclerview_fadeout_animation)
        cardLayoutFadeInAnimation.fillAfter = true
        // scrollFadeOutAnimation is the same Animation object as cardLayoutFadeOutAnimation, so
        // settings made on one, such as fillAfter here, apply to both.
        scrollFadeOutAnimation = cardLayoutFadeOutAnimation
        scrollFadeOutAnimation.fillAfter = true
        scrollFadeInAnimation = AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.recyclerview_fadein_animation1000,
        )
        // Unlike the card layout fade-in, the scroll view fade-in starts immediately.
        scrollFadeInAnimation.startOffset = 0
        scrollFadeInAnimation.fillAfter = true

        // Both overlay animations are loaded once here and reused on every open and close of the
        // card information overlay.
        topLeftEnterAnimation =
            AnimationUtils.loadAnimation(requireContext(), R.anim.enter_grow_from_top_left)
        topLeftEnterAnimation.fillAfter = true
        topLeftExitAnimation =
            AnimationUtils.loadAnimation(requireContext(), R.anim.exit_shrink_to_top_left)
        topLeftExitAnimation.fillAfter = true
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Thread.run() executes the block directly on the calling main thread, so the view sizes
        // are applied before the card status setup below.
        Thread {
            setUpViewAlignments()
        }.run()

        // Starts observing the card status. The remaining calls wire the menus, the debug section
        // and the security badge.
        setUpCardStatus()
        setUpNavigation()
        setUpDebug()
        setUpSecurityPreferences()

        // The header shows fullName, and the version line shows the build's VERSION_NAME.
        viewBinding.nameContainerCard.text = fullName
        viewBinding.appVersion.text = "Version: ${BuildConfig.VERSION_NAME}"
    }

    private fun setUpSecurityPreferences() {
        // Runs again on every emission. The badge depends on hasSecurityAlert() and not on the
        // emitted value.
        alertToDoService.alertToDoLiveData.observe(viewLifecycleOwner) {
            if (alertToDoService.hasSecurityAlert()) {
                viewBinding.settingSecurityBadgeView.badgeView.visibility = View.VISIBLE
            } else {
                viewBinding.settingSecurityBadgeView.badgeView.visibility = View.GONE
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setUpCardStatus() {
        // Every change to paidLive requests a fresh status, whose result comes back through
        // cardStatusLiveData below.
        cardPaymentService.paidLive.observe(viewLifecycleOwner) {
            cardDataService.getActualStatus()
        }
        // Handles every status emission. Active cards get the full card view, and all other
        // statuses get the gap layout with a text and an optional button.
        cardDataService.cardStatusLiveData.observe(viewLifecycleOwner) { cardStatusData ->
            if (cardStatusData == null) return@observe
            // A missing status is treated as NO_CARD_PROCESS.
            val cardStatus = cardStatusData.status ?: CardStatusValue.NO_CARD_PROCESS

            if (cardStatus.isActiveStatus()) {
                // Order matters: setCardVisible fills in the card data, setUpCard rebuilds the
                // animations and the rendered front text, and setUpCardLayout attaches the flip
                // and close gestures.
                setCardVisible(cardStatusData)
                setUpCard(cardStatusData)
                setUpCardLayout()
            } else {
                setCardHidden()
                // Every branch of the when assigns both values. A null buttonText hides the action
                // button and its mock spacer further down.
                val textHeader: String
                val buttonText: String?
                when (cardStatus) {
                    CardStatusValue.CARD_PROCESS_INITIATED -> {
                        // The card counts as unpaid only when both the server flag paid is false
                        // and paidLive is not true. For example, paid=false with paidLive null
                        // gives the generic text and button, while paid=false with paidLive true
                        // gives the no-id texts.
                        if (!cardStatusData.paid && cardPaymentService.paidLive.value != true) {
                            val isRenewal = cardDataService.isRenewal(cardStatusData)
                            textHeader =
                                if (isRenewal) getString(R.string.card_status_1_generic_renewal) else getString(
                                    R.string.card_status_1_generic,
                                )
                            buttonText = getString(R.string.card_status_1_generic_button)
                        } else {
                            val isRenewal = cardDataService.isRenewal(cardStatusData)
                            textHeader =
                                if (isRenewal) getString(R.string.card_status_1_no_id_renewal) else getString(
                                    R.string.card_status_1_no_id,
                                )
                            buttonText = getString(R.string.card_status_1_no_id_button)
                        }
                        setCardGapButton()
                    }

                    CardStatusValue.ID_SUBMITTED -> {
                        // Example: ID_SUBMITTED with paid=false and paidLive null shows the no-pay
                        // text, renewal or not, with a button. Once either flag says paid, it
                        // shows only the waiting text and no button.
                        if (!cardStatusData.paid && cardPaymentService.paidLive.value != true) {
                            val isRenewal = cardDataService.isRenewal(cardStatusData)
                            textHeader =
                                if (isRenewal) getString(R.string.card_status_1_no_pay_renewal) else getString(
                                    R.string.card_status_1_no_pay,
                                )
                            buttonText = getString(R.string.card_status_1_no_pay_button)
                        } else {
                            textHeader = getString(R.string.card_status_2)
                            buttonText = null
                        }
                        setCardGapButton()
                    }

                    CardStatusValue.ID_APPROVED -> {
                        // Unlike the branches above, the unpaid approved case uses the plain
                        // no-pay text without checking for renewal.
                        if (!cardStatusData.paid && cardPaymentService.paidLive.value != true) {
                            textHeader = getString(R.string.card_status_1_no_pay)
                            buttonText = getString(R.string.card_status_1_no_pay_button)
                        } else {
                            textHeader = (
                                getString(R.string.card_note_before_activation_status_3) +
                                    "\n\n" + getString(R.string.card_status_3)
                                )
                            buttonText = null
                        }
                        setCardGapButton()
                    }

                    CardStatusValue.CARD_PRINTING -> {
                        // While printing and awaiting postage, the status text is preceded by the
                        // before-activation note and a blank line, and no button is shown.
                        textHeader = (
                            getString(R.string.card_note_before_activation) +
                                "\n\n" + getString(R.string.card_status_4)
                            )
                        buttonText = null
                        setCardGapButton()
                    }

                    CardStatusValue.AWAITING_POSTAGE -> {
                        textHeader = (
                            getString(R.string.card_note_before_activation) +
                                "\n\n" + getString(R.string.card_status_5)
                            )
                        buttonText = null
                        setCardGapButton()
                    }

                    CardStatusValue.AWAITING_ACTIVATION -> {
                        textHeader = getString(R.string.card_status_7)
                        // This is the only status whose button opens the activation dialog instead
                        // of a purchase or renewal flow.
                        buttonText = getString(R.string.card_status_7_activate_button)
                        setCardGapButton()
                    }

                    CardStatusValue.CARD_EXPIRED -> {
                        textHeader = getString(R.string.card_status_10)
                        buttonText = getString(R.string.card_status_10_renew_button)
                        // Expired cards get the red renew style, while every other branch uses
                        // setCardGapButton, which subclasses may override.
                        setCardGapRenewButton()
                    }

                    else -> {
                        // Any other status that reaches this branch is offered a new card
                        // purchase.
                        textHeader = getString(R.string.card_status_0_no_purchase)
                        buttonText = getString(R.string.card_status_0_no_purchase_button)
                        setCardGapButton()
                    }
                }

                if (buttonText != null) {
                    viewBinding.cardGap.cardStatusButton.text = buttonText

                    // The listener is replaced on each emission that has a button text. It
                    // branches on the cardStatus captured for that emission.
                    viewBinding.cardGap.cardStatusButton.setOnClickListener {
                        if (cardStatus == CardStatusValue.AWAITING_ACTIVATION) {
                            requireActivity().runOnUiThread {
                                // The two lambdas are the success and failure callbacks of the
                                // activation request. Each posts its own dialog to the UI thread,
                                // and the failure dialog shows the returned error body.
                                cardDataService.requestCardActivationAlert(
                                    layoutInflater,
                                    {
                                        requireActivity().runOnUiThread {
                                            AlertDialog.Builder(layoutInflater.context)
                                                .setTitle(R.string.success_title)
                                                .setMessage(R.string.card_activation_success_message)
                                                .setPositiveButton(R.string.button_dismiss) {
                                                        dialog,
                                                        _,
                                                    ->
                                                    dialog.dismiss()
                                                }
                                                .show()
                                        }
                                    },
                                    { errorBody ->
                                        requireActivity().runOnUiThread {
                                            AlertDialog.Builder(requireContext())
                                                .setTitle(R.string.error_alert_title)
                                                .setMessage(errorBody)
                                                .setPositiveButton(R.string.button_dismiss) {
                                                        dialog,
                                                        _,
                                                    ->
                                                    dialog.dismiss()
                                                }
                                                .show()
                                        }
                                    },
                                ).show()
                            }
                        } else if (cardStatus == CardStatusValue.CARD_EXPIRED) {
                            // Expired cards go to renewal. Every other status with a button,
                            // including the unpaid and no-purchase ones, goes to the purchase
                            // flow.
                            lifecycleScope.launch {
                                navigateToCardRenewal(this@AbstractAccountSettingsFragment)
                            }
                        } else {
                            lifecycleScope.launch {
                                openCardPurchaseFlow(this@AbstractAccountSettingsFragment)
                            }
                        }
                    }
                }
                // The mock view follows the real button, so the gap area keeps the button's space
                // only when a button is shown.
                viewBinding.cardGap.cardStatusButton.visibility =
                    if (buttonText != null) View.VISIBLE else View.GONE
                viewBinding.cardGap.cardStatusButtonMock.visibility =
                    if (buttonText != null) View.VISIBLE else View.GONE
                viewBinding.cardGap.cardStatusText.text = textHeader

                // This covers the same views as setCardHidden and also hides the renew button,
                // which setCardHidden leaves as it is.
                setCardNotVisible()
                // Subclasses get the status for non-active cards here. For active cards they get
                // it from setCardVisible.
                setUpCardAction(cardStatusData)
            }
        }
    }

    /**
     * Overridable and suspend, so a subclass can choose the purchase activity with a suspending
     * call. The default is CardPurchaseActivity.
     */
    internal open suspend fun getCardPurchaseActivityClass(): Class<*> {
        return CardPurchaseActivity::class.java
    }

    /**
     * Only used for CARD_EXPIRED, and it is not open, unlike setCardGapButton.
     */
    private fun setCardGapRenewButton() {
        viewBinding.cardGap.cardStatusButton.setBackgroundColor(
            resources.getColor(R.color.dark_red, null),
        )
    }

    /**
     * Default accent colour for the status button in every non-expired branch. Subclasses may
     * restyle it.
     */
    protected open fun setCardGapButton() {
        viewBinding.cardGap.cardStatusButton.setBackgroundColor(
            resources.getColor(R.color.colorAccent, null),
        )
    }

    private fun setCardNotVisible() {
        viewBinding.cardGap.thirdGapLayout.visibility = View.VISIBLE
        viewBinding.card.visibility = View.GONE
        viewBinding.cardQuickView.visibility = View.GONE
        viewBinding.fullView.visibility = View.GONE
        viewBinding.cardInfoLabel.visibility = View.GONE
        viewBinding.cardInfoContainer.visibility = View.GONE
        viewBinding.cardRenewButton.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    private fun setCardVisible(cardStatusData: CardStatusData) {
        // The posted title and text show only for ACTIVE. Below, they are hidden again when no
        // valid send date exists.
        if (cardStatusData.status != CardStatusValue.ACTIVE) {
            viewBinding.cardPostedTitle.visibility = View.GONE
            viewBinding.cardPostedText.visibility = View.GONE
        } else {
            viewBinding.cardPostedTitle.visibility = View.VISIBLE
            viewBinding.cardPostedText.visibility = View.VISIBLE
        }

        // This is the opposite of setCardHidden: it hides the gap layout and shows the card, the
        // quick view, the full view button and the card info section.
        viewBinding.cardGap.thirdGapLayout.visibility = View.GONE
        viewBinding.card.visibility = View.VISIBLE
        viewBinding.cardQuickView.visibility = View.VISIBLE
        viewBinding.fullView.visibility = View.VISIBLE
        viewBinding.cardInfoLabel.visibility = View.VISIBLE
        viewBinding.cardInfoContainer.visibility = View.VISIBLE
        // The number shown and copied is the service prefix followed directly by the card id, with
        // no separator. The front text in setUpCard puts a space between them.
        viewBinding.cardNumberText.text =
            cardDataService.getCardPrefix() +
            cardStatusData.cardId.asString
        viewBinding.cardExpiryText.text = cardStatusData.expiresIso?.asDate()
        // A send date equal to the all-zero DateTime literal, or a null date, hides the posted
        // title and text.
        if (cardStatusData.cardSent != DateTime("0000-00-00 00:00:00") &&
            cardStatusData.cardSent != null
        ) {
            viewBinding.cardPostedText.text = cardStatusData.cardSent?.asDate()
        } else {
            viewBinding.cardPostedTitle.visibility = View.GONE
            viewBinding.cardPostedText.visibility = View.GONE
        }

        viewBinding.cardNameText.text = cardStatusData.name + " " + cardStatusData.lastName

        // Tapping the number logs an analytics event, copies the text currently in cardNumberText
        // and confirms with a toast.
        viewBinding.cardNumberContainer.setOnClickListener {
            logEvent(AnalyticsEvent.ProfileCopyCodeMemberID)
            CopyCodeUtils.copyToClipboard("Card number", viewBinding.cardNumberText.text.toString())
            ToastUtils.showToast(getString(R.string.card_number_copied))
        }

        // setUpCardAction runs before setUpCardRenew on every active-card emission.
        setUpCardAction(cardStatusData)
        setUpCardRenew(cardStatusData)
    }

    /**
     * Sizes the mock spacer under the status button so the gap keeps room for the action buttons.
     */
    internal fun setMockStatusAreaHeight(hasSecondaryButton: Boolean) {
        // Falls back to 2 pixels when the fragment has no activity. Without a secondary button the
        // height is halved, so a 96 px dimension gives 48 and the fallback gives 1.
        var newHeight = activity?.resources?.getDimension(
            R.dimen.card_action_secondary_button_height,
        )?.toInt()
            ?: 2
        if (!hasSecondaryButton) {
            newHeight = newHeight / 2
        }
        val mockButton = viewBinding.cardGap.cardStatusButtonMock
        val layoutParams = mockButton.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = newHeight
        mockButton.layoutParams = layoutParams
    }

    private fun setUpCardRenew(cardStatusData: CardStatusData) {
        // Only Valid hides the renew button. Invalid also shows the error alert first, and any
        // other state simply shows the button.
        val expiryState = cardStatusData.getExpiryState()
        if (expiryState == CardExpiryState.Invalid) {
            requireContext().alertError(
                "There was a problem with your expiry date, please contact us to resolve the issue",
            )
        }
        if (expiryState == CardExpiryState.Valid) {
            viewBinding.cardRenewButton.visibility = View.GONE
        } else {
            viewBinding.cardRenewButton.visibility = View.VISIBLE
            viewBinding.cardRenewButton.setOnClickListener {
                lifecycleScope.launch {
                    // The renew button starts startCardRenewal in the fragment's lifecycle scope.
                    startCardRenewal()
                }
            }
        }
    }

    /**
     * Swaps the card area for the gap layout that holds the status text and button. The renew
     * button is left unchanged here.
     */
    private fun setCardHidden() {
        viewBinding.cardGap.thirdGapLayout.visibility = View.VISIBLE
        viewBinding.card.visibility = View.GONE
        viewBinding.cardQuickView.visibility = View.GONE
        viewBinding.fullView.visibility = View.GONE
        viewBinding.cardInfoLabel.visibility = View.GONE
        viewBinding.cardInfoContainer.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    private fun setUpViewAlignments() {
        val thirdGap = viewBinding.thirdGap
        val layoutParamsThirdGap = thirdGap.layoutParams
        // Both the spacer above the card and the gap layout are a third of the screen high, 600 px
        // in the worked example, so they fill the same space.
        layoutParamsThirdGap.height = aThirdScreenHeight.toInt()
        thirdGap.layoutParams = layoutParamsThirdGap

        val thirdGapLayout = viewBinding.cardGap.thirdGapLayout
        val layoutParamsThirdGapLayout = thirdGapLayout.layoutParams
        layoutParamsThirdGapLayout.height = aThirdScreenHeight.toInt()
        thirdGapLayout.layoutParams = layoutParamsThirdGapLayout

        val card = viewBinding.card
        val layoutParamsCard = card.layoutParams
        // The card view always has the big size. Its starting position uses the small Y offset
        // (150) and the big X offset (135), so the two translations come from different
        // geometries.
        layoutParamsCard.height = bigCardHeight.toInt()
        layoutParamsCard.width = bigCardWidth.toInt()
        card.layoutParams = layoutParamsCard
        viewBinding.card.translationY = smallTranslationY
        viewBinding.card.translationX = bigTranslationX

        val barrier = viewBinding.cardBottomBarrier
        val layoutParamsBarrier = barrier.layoutParams
        // The barrier sits at half the screen height, 900 px in the worked example, as toInt drops
        // the fraction.
        layoutParamsBarrier.height = (screenHeight / 2.0).toInt()
        barrier.layoutParams = layoutParamsBarrier
    }

    private fun setUpCard(cardStatusData: CardStatusData) {
        // Rebuilt on every active-card emission, which replaces animationSet and the listeners
        // that refer to the current views.
        setCardAnimations()

        if (isTinyScreen()) {
            // On tiny screens the quick view is hidden, and startCardAnimation opens CardActivity
            // instead of animating.
            viewBinding.cardQuickView.visibility = View.GONE
        }

        // Both the quick view and the spacer above the card start the expand animation.
        viewBinding.cardQuickView.setOnClickListener {
            startCardAnimation()
        }
        viewBinding.thirdGap.setOnClickListener {
            startCardAnimation()
        }

        viewBinding.fullView.setOnClickListener {
            startActivity(Intent(requireContext(), CardActivity::class.java))
        }

        // The template receives the short expiry date, the prefix and card id separated by a
        // space, and the full name, in that order.
        viewBinding.cardFrontText.text = String.format(
            getString(R.string.card_front_text_with_placeholders),
            cardStatusData.expiresIso?.asShortNumbered(),
            cardDataService.getCardPrefix() + " " + cardStatusData.cardId.asString,
            cardStatusData.name + " " + cardStatusData.lastName,
        )

        // The text view is rendered to a bitmap and turned 90 degrees, so the text runs along the
        // long side of the card.
        val bitmapCardFrontText = createRotatedBitmapFromView(viewBinding.cardFrontText)
        viewBinding.cardFrontTextImage.setImageBitmap(bitmapCardFrontText)

        // Must follow setImageBitmap, because it sizes and positions the image from the same
        // bitmap.
        computeTextImageSizePosition(bitmapCardFrontText)
    }

    private fun computeTextImageSizePosition(bitmapCardFrontText: Bitmap) {
        // The image height is 40 percent of the big card height, and the width keeps the bitmap's
        // aspect ratio. For example, with a card 1215 high and a 200 by 600 bitmap, the height is
        // 486, the scale 0.81 and the width 162.
        val percentHightImage = 0.4f
        val textImageHeight = bigCardHeight * percentHightImage
        val textImageScaleVertical: Float = textImageHeight / bitmapCardFrontText.height

        val textImageWidth = bitmapCardFrontText.width * textImageScaleVertical

        val imageCardFrontText = viewBinding.cardFrontTextImage
        val textLayoutParams = imageCardFrontText.layoutParams
        textLayoutParams.width = textImageWidth.toInt()
        textLayoutParams.height = textImageHeight.toInt()
        imageCardFrontText.layoutParams = textLayoutParams
        positionCardText(textImageHeight, textImageWidth)
    }

    /**
     * Turns the wanted centre offsets into ConstraintLayout biases. Half the image size plus a
     * variant-specific fraction of the card is divided by the card size.
     */
    private fun positionCardText(newHeight: Float, newWidth: Float) {
        val verticalMarginScaleFactor: Float
        val horizontalMarginScaleFactor: Float
        // The VARIANT string resource selects the factors: "BLC" uses -0.1 and 0.3, and every
        // other value uses -0.11 and 0.2.
        if (StringUtils.getStringRes("VARIANT") == "BLC") {
            verticalMarginScaleFactor = -0.1F
            horizontalMarginScaleFactor = 0.3F
        } else {
            verticalMarginScaleFactor = -0.11F
            horizontalMarginScaleFactor = 0.2F
        }

        // Worked example for the non-BLC factors with an image of 162 by 486 on a card of 810 by
        // 1215: vertical (243 - 133.65) / 1215 is about 0.09, and horizontal (81 + 162) / 810 is
        // 0.3.
        val wantedVerticalMargin = newHeight / 2 + verticalMarginScaleFactor * bigCardHeight
        val wantedVerticalBias = wantedVerticalMargin / bigCardHeight

        val wantedHorizontalMargin = newWidth / 2 + horizontalMarginScaleFactor * bigCardWidth
        val wantedHorizontalBias = wantedHorizontalMargin / bigCardWidth

        val imageCardFrontText = viewBinding.cardFrontTextImage
        val constraintLayoutParams =
            imageCardFrontText.layoutParams as ConstraintLayout.LayoutParams
        constraintLayoutParams.horizontalBias = wantedHorizontalBias
        constraintLayoutParams.verticalBias = wantedVerticalBias
        imageCardFrontText.layoutParams = constraintLayoutParams
    }

    private fun createRotatedBitmapFromView(view: View): Bitmap {
        // Renders the view with createBitmapFromViewCL and returns it turned 90 degrees.
        return createBitmapFromViewCL(requireContext(), view).rotateBitmap(90f)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setUpCardLayout() {
        // The close button reverses the expand animation. The info button toggles the information
        // overlay according to its current visibility.
        viewBinding.closeCardLayout.setOnClickListener {
            reverseCardAnimation()
        }
        viewBinding.cardLayoutInfo.setOnClickListener {
            if (viewBinding.accountCardInformation.visibility == View.GONE) {
                enterAccountCardInformation()
            } else {
                exitAccountCardInformation()
            }
        }
        // Tapping the overlay itself or the card layout closes the overlay.
        // exitAccountCardInformation returns early when it is not visible.
        viewBinding.accountCardInformation.setOnClickListener {
            exitAccountCardInformation()
        }
        viewBinding.cardLayout.setOnClickListener {
            exitAccountCardInformation()
        }

        // Swipes in either direction flip the card. The same touch listener replaces any earlier
        // touch handling on cardLayout.
        viewBinding.cardLayout.setOnTouchListener(
            OnSwipeTouchListener(
                requireContext(),
                object : OnSwipeTouchListener.OnSwipe {
                    override fun onSwipeRight() {
                        rotateCard()
                    }

                    override fun onSwipeLeft() {
                        rotateCard()
                    }
                },
            ),
        )
    }

    /**
     * Flips the card by squeezing scaleX from 1 to 0, swapping the front and back faces at the
     * midpoint, then stretching from 0 back to 1.
     */
    private fun rotateCard() {
        val oa1 = ObjectAnimator.ofFloat(viewBinding.card, "scaleX", 1f, 0f)
        val oa2 = ObjectAnimator.ofFloat(viewBinding.card, "scaleX", 0f, 1f)

        oa1.interpolator = DecelerateInterpolator()
        oa2.interpolator = AccelerateDecelerateInterpolator()
        oa1.addListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // The faces swap only when the front is VISIBLE or GONE. In any other state
                    // neither face changes and the card just expands again.
                    if (viewBinding.cardFront.visibility == View.VISIBLE) {
                        viewBinding.cardBack.visibility = View.VISIBLE
                        viewBinding.cardFront.visibility = View.GONE
                    } else if (viewBinding.cardFront.visibility == View.GONE) {
                        viewBinding.cardBack.visibility = View.GONE
                        viewBinding.cardFront.visibility = View.VISIBLE
                    }
                    // The second half starts only after the first ends, so the swap happens while
                    // the card has zero width.
                    oa2.start()
                }
            },
        )
        oa1.start()
    }

    private fun enterAccountCardInformation() {
        viewBinding.accountCardInformation.visibility = View.VISIBLE
        // Raising z draws the overlay above the card. Both exit paths reset it to 0.
        viewBinding.accountCardInformation.z = 9999f
        viewBinding.accountCardInformation.startAnimation(topLeftEnterAnimation)
    }

    private fun exitAccountCardInformation() {
        // When the overlay is not showing, only z is reset and no exit animation plays.
        if (viewBinding.accountCardInformation.visibility != View.VISIBLE) {
            viewBinding.accountCardInformation.z = 0f
            return
        }
        // The listener is set anew on each exit. Visibility is cleared only when the shrink
        // animation ends, so the overlay stays tappable while it shrinks.
        topLeftExitAnimation.setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    viewBinding.accountCardInformation.visibility = View.GONE
                    viewBinding.accountCardInformation.z = 0f
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            },
        )
        viewBinding.accountCardInformation.startAnimation(topLeftExitAnimation)
    }

    @SuppressLint("RtlHardcoded")
    private fun setCardAnimations() {
        // The views are looked up by id from the root instead of through the binding properties.
        val cardView = viewBinding.root.findViewById<MaterialCardView>(R.id.card)
        val scrollView = viewBinding.root.findViewById<NestedScrollView>(R.id.settings_scroll)
        val cardBottomBarrier = viewBinding.root.findViewById<View>(R.id.card_bottom_barrier)

        // Built with a shared interpolator. fillAfter keeps the card at its final translated
        // position after the set ends.
        animationSet = AnimationSet(true).apply {
            fillAfter = true
        }
        animationSetRev = AnimationSet(true)

        // First 500 ms: moves the card by cardAnimationLift, -450 px in the worked example.
        moveUpAnimation = TranslateAnimation(0f, 0f, 0f, cardAnimationLift).apply {
            duration = 500
        }

        // Second 500 ms, starting at 500: moves from cardAnimationLift to smallTranslationY minus
        // cardAnimationLift, 150 + 450 = 600 in the worked example.
        moveDownAnimation = TranslateAnimation(
            0f,
            0f,
            cardAnimationLift,
            smallTranslationY - cardAnimationLift,
        ).apply {
            duration = 500
            startOffset = 500
        }
        // The listener receives the card, the scroll view, the barrier and this fragment, and
        // reacts to the start and end of the first move.
        moveUpAnimation.setAnimationListener(
            CardFadeInListener(
                cardView,
                scrollView,
                cardBottomBarrier,
                host = this,
            ),
        )
        animationSet?.apply {
            addAnimation(moveUpAnimation)
            addAnimation(moveDownAnimation)
        }

        // In the reverse set this runs second, starting at 500 ms, and goes from cardAnimationLift
        // to its negation.
        moveUpAnimationRev = TranslateAnimation(0f, 0f, cardAnimationLift, -cardAnimationLift).apply {
            duration = 500
            startOffset = 500
        }

        // In the reverse set this runs first, over 500 ms, and mirrors moveDownAnimation's values
        // in reverse.
        moveDownAnimationRev = TranslateAnimation(
            0f,
            0f,
            smallTranslationY - cardAnimationLift,
            cardAnimationLift,
        ).apply {
            duration = 500
        }
        // The reverse listener receives the barrier and the scroll view in the opposite argument
        // order from CardFadeInListener.
        moveDownAnimationRev.setAnimationListener(
            CardFadeOutListener(
                cardView,
                cardBottomBarrier,
                scrollView,
                host = this,
            ),
        )
        animationSetRev.apply {
            addAnimation(moveDownAnimationRev)
            addAnimation(moveUpAnimationRev)
        }
    }

    /**
     * Hides the card layout, starts its fade-out and closes the information overlay if it is
     * showing.
     */
    internal fun exitCardLayout() {
        viewBinding.cardLayout.visibility = View.GONE
        viewBinding.cardLayout.startAnimation(cardLayoutFadeOutAnimation)
        exitAccountCardInformation()
    }

    private fun startCardAnimation() {
        // On tiny screens the card opens in CardActivity instead of expanding in place.
        if (isTinyScreen()) {
            startActivity(Intent(requireContext(), CardActivity::class.java))
            return
        }

        // Nothing happens when no active card is shown, or before setCardAnimations has built
        // animationSet.
        if (viewBinding.card.visibility == View.GONE) return
        val cardView = viewBinding.root.findViewById<MaterialCardView>(R.id.card)
        animationSet?.let {
            cardView.startAnimation(it)
        }
    }

    private fun reverseCardAnimation() {
        val cardView = viewBinding.root.findViewById<MaterialCardView>(R.id.card)
        // Uses the lateinit reverse set, so it may only be called after setCardAnimations.
        cardView.startAnimation(animationSetRev)
    }

    /**
     * Each menu setup only attaches listeners. The only visibility they change is the savings
     * button in setUpSavingsButton.
     */
    private fun setUpNavigation() {
        setUpPreferencesMenu()
        setUpLegalMenu()
        setUpInfoMenu()
        setUpAppSettingsMenu()
        setUpHelpMenu()
        setUpOtherMenuButtons()
    }

    private fun setUpPreferencesMenu() {
        viewBinding.apply {
            marketingPreferencesButton.setOnClickListener {
                startActivity(Intent(requireContext(), MarketingPreferencesActivity::class.java))
            }
            // The hidden, bookmarked and subscribed buttons open the same item list and differ
            // only in the ListMode name they pass. Nothing happens without a host activity.
            hiddenButton.setOnClickListener {
                activity?.let { activity ->
                    handleNavigateToListOfItems(
                        ListMode.HIDDEN.toString(),
                        activity,
                    )
                }
            }
            bookmarkedButton.setOnClickListener {
                activity?.let { activity ->
                    handleNavigateToListOfItems(
                        ListMode.BOOKMARKED.toString(),
                        activity,
                    )
                }
            }
            subscribedButton.setOnClickListener {
                activity?.let { activity ->
                    handleNavigateToListOfItems(
                        ListMode.SUBSCRIBED.toString(),
                        activity,
                    )
                }
            }
        }
    }

    private fun setUpLegalMenu() {
        viewBinding.apply {
            termsConditionsButton.setOnClickListener {
                navigateToStaticPage(TC_STATIC_CONTENT_PAGE)
            }
            privacyPolicyButton.setOnClickListener {
                navigateToStaticPage(PP_STATIC_CONTENT_PAGE)
            }
            // Opens the web view with a title and a fixed URL. The privacy and terms buttons
            // instead pass a static page object through navigateToStaticPage.
            legalAndRegulatoryButton.setOnClickListener {
                startActivity(
                    Intent(
                        KoinContextHolder().value,
                        WebViewActivity::class.java,
                    ).apply {
                        putExtra("webViewTitle", getString(R.string.legal_and_regulatory_label))
                        putExtra("webViewUrl", LEGAL_REGULATORY_URL)
                    },
                )
            }
        }
    }

    private fun navigateToStaticPage(page: StaticContentPage) {
        val intent = Intent(this@AbstractAccountSettingsFragment.context, WebViewActivity::class.java).apply {
            // The page is passed as IntentParcelable so that the putExtra overload from the
            // extensions package is used.
            putExtra("staticPage", page as IntentParcelable)
        }
        startActivity(intent)
    }

    /**
     * viaCardPurchase is forwarded as INTENT_EXTRA_VIA_CARD_PURCHASE. The menu passes false, and
     * the purchase-flow result in onActivityResult passes true.
     */
    private fun openPersonalInformation(viaCardPurchase: Boolean = false) {
        activity?.let { hostActivity ->
            hostActivity.startActivity(
                Intent(
                    hostActivity,
                    PersonalInformationActivity::class.java,
                ).apply {
                    putExtra("INTENT_EXTRA_VIA_CARD_PURCHASE", viaCardPurchase)
                },
            )
        }
    }

    private fun setUpInfoMenu() {
        // The savings button is set up first, and subclasses may replace that setup.
        setUpSavingsButton()
        viewBinding.apply {
            informationButton.setOnClickListener {
                openPersonalInformation(false)
            }
            codeLeakButton.setOnClickListener {
                activity?.let { hostActivity ->
                    hostActivity.startActivity(
                        Intent(
                            hostActivity,
                            CodeLeakActivity::class.java,
                        ),
                    )
                }
            }
        }
    }

    /**
     * The default makes the savings button visible and starts SavingsActivity from the host
     * activity when it is tapped.
     */
    protected open fun setUpSavingsButton() {
        viewBinding.apply {
            savingsButton.visibility = View.VISIBLE
            savingsButton.setOnClickListener {
                activity?.let {
                    it.startActivity(
                        Intent(
                            it,
                            SavingsActivity::class.java,
                        ),
                    )
                }
            }
        }
    }

    private fun setUpAppSettingsMenu() {
        viewBinding.apply {
            // A confirmation dialog comes first. Proceed opens the system app details page for
            // this app's package, built as a package URI.
            settingPermMobButton.setOnClickListener {
                AlertDialog
                    .Builder(requireContext())
                    .setTitle(resources.getString(R.string.settings_app_title_dialog))
                    .setMessage(resources.getString(R.string.settings_app_dialog_message))
                    .setPositiveButton(R.string.button_proceed) { dialog, _ ->
                        val intent = Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        )
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        val uri = Uri.fromParts("package", requireContext().packageName, null)
                        intent.data = uri
                        // Goes through the launcher registered in onCreateView, so the result
                        // arrives as request code 10000.
                        settingPermMobResultLauncher.launch(intent)
                        dialog.dismiss()
                    }
                    .setNegativeButton(R.string.button_cancel) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }

            settingSecurityPrefButton.setOnClickListener {
                startActivity(
                    Intent(
                        requireActivity(),
                        SecurityAndPreferencesActivity::class.java,
                    ),
                )
            }
        }
    }

    private fun setUpOtherMenuButtons() {
        viewBinding.apply {
            accountLogoutButton.setOnClickListener {
                (activity as? BaseActivity)?.logOutAlert()
            }
        }
    }

    protected open fun setUpHelpMenu() {
        viewBinding.helpMenu.apply {
            ticketsButton.setOnClickListener {
                startActivity(
                    Intent(
                        requireActivity(),
                        TicketActivity::class.java,
                    ),
                )
            }

            settingLiveChatButton.setOnClickListener {
                // The suspend lambda is launched in a new coroutine scope on the IO dispatcher.
                CoroutineScope(Dispatchers.IO).launch {
                    openLiveChat(this@AbstractAccountSettingsFragment)
                }
            }

            contactButton.setOnClickListener {
                // Tiny screens get the short label for the dialog's positive button.
                val messageId = ifElse(
                    isTinyScreen(),
                    R.string.visit_ticket_faq_button_short,
                    R.string.visit_ticket_faq_button,
                )

                createContactAlert(requireContext(), messageId).show()
            }

            settingFaqButton.setOnClickListener {
                CoroutineScope(Dispatchers.IO).launch {
                    openFaq(this@AbstractAccountSettingsFragment)
                }
            }
        }
    }

    /**
     * The positive button label comes from the caller. Pressing it dismisses the dialog and then
     * taps the tickets button in code.
     */
    private fun createContactAlert(ctx: Context, positiveString: Int): AlertDialog {
        val contactDialogView = layoutInflater.inflate(R.layout.alert_contact_us, null)
        // The dialog layout is inflated without a parent, and both texts are filled through the
        // markdown presenter only when a host activity exists.
        val privacyTextView = contactDialogView!!.findViewById<TextView>(R.id.contact_us_privacy)
        activity?.let {
            textPresenter.processTextToView(
                it,
                privacyTextView,
                getString(R.string.privacy_policy_text),
            )
        }

        val messageTextView = contactDialogView.findViewById<TextView>(R.id.contact_us_message)
        activity?.let {
            textPresenter.processTextToView(
                it,
                messageTextView,
                getString(R.string.settings_contact_us_dialog_message),
            )
        }

        val dialog = AlertDialog
            .Builder(ctx)
            .setTitle(getString(R.string.settings_contact_us_button_label))
            .setPositiveButton(positiveString) { dialog, _ ->
                dialog.dismiss()
                // callOnClick runs the tickets listener set in setUpHelpMenu, which opens
                // TicketActivity, even when that button is hidden.
                viewBinding.helpMenu.ticketsButton.callOnClick()
            }
            .setNegativeButton(R.string.button_dismiss) { dialog, _ ->
                dialog.dismiss()
            }
            .setView(contactDialogView)
            .create()
        return dialog
    }

    /**
     * Single handler for both launchers, which differ only in the request code they pass.
     */
    protected fun onActivityResult(requestCode: Int, result: ActivityResult) {
        // Results from the app settings screen (10000) need no handling
        when (requestCode) {
            CARD_PROCESS_CODE -> {
                // The purchase activity can ask to open personal information. Any other result
                // code refreshes the card status.
                if (result.resultCode == AbstractCardPurchaseActivity.RESULT_CODE_OPEN_PERSONAL_INFORMATION) {
                    openPersonalInformation(viaCardPurchase = true)
                } else {
                    cardDataService.getActualStatus()
                }
            }
        }
    }

    private fun setUpDebug() {
        // The debug label and container show only when canShowDebugItems() is true.
        if (!canShowDebugItems()) {
            viewBinding.debugLabel.visibility = View.GONE
            viewBinding.debugContainer.visibility = View.GONE
        } else {
            viewBinding.debugLabel.visibility = View.VISIBLE
            viewBinding.debugContainer.visibility = View.VISIBLE
            viewBinding.debugAmplitudeDeviceIdLabel.text = amplitudeService.deviceId
            // Copies the analytics device id to the clipboard and confirms with a toast, provided
            // the fragment has an activity.
            viewBinding.debugAmplitudeDeviceIdContainer.setOnClickListener {
                activity?.let {
                    val clipboard = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("Device ID", amplitudeService.deviceId)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(it, "Device ID was copied to the clipboard", Toast.LENGTH_SHORT).show()
                }
            }
            viewBinding.debugFirebaseToken1Button.setOnClickListener {
                // The callback receives the new token and offers it in an email chooser addressed
                // to the user's own email.
                pushNotificationService.getNewPrimaryFirebaseDeviceId {
                    val intent = Intent(ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(EXTRA_EMAIL, arrayOf(email))
                    intent.putExtra(EXTRA_SUBJECT, "Firebase Cloud messaging device token - blcuk")
                    intent.putExtra(EXTRA_TEXT, it)
                    startActivity(createChooser(intent, "Pick an Email provider"))
                }
            }
            viewBinding.debugFirebaseToken2Button.setOnClickListener {
                pushNotificationService.getNewSecondaryFirebaseDeviceId {
                    val intent = Intent(ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(EXTRA_EMAIL, arrayOf(email))
                    intent.putExtra(EXTRA_SUBJECT, "Firebase Cloud messaging device token - blcuk")
                    intent.putExtra(EXTRA_TEXT, it)
                    startActivity(createChooser(intent, "Pick an Email provider"))
                }
            }
            // Shares the text currently in API_LOGGING_CONTENT through the same email chooser.
            viewBinding.debugApiLogsButton.setOnClickListener {
                val apiLogs = API_LOGGING_CONTENT
                val intent = Intent(ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(EXTRA_EMAIL, arrayOf(email))
                intent.putExtra(EXTRA_SUBJECT, "API Logs")
                intent.putExtra(EXTRA_TEXT, apiLogs)
                startActivity(createChooser(intent, "Pick an Email provider"))
            }

            viewBinding.debugWhiteLabelButton.setOnClickListener {
                startActivity(Intent(requireContext(), DemoActivity::class.java))
            }

            // The crash and log-event buttons appear only for debug usernames.
            if (isDebugUsername(email)) {
                viewBinding.debugForceCrashButton.visibility = View.VISIBLE
                viewBinding.debugForceCrashButton.setOnClickListener {
                    // Throws on purpose to produce a crash on the main thread.
                    throw RuntimeException("A special crash for $email")
                }

                viewBinding.debugForceLogEventButton.visibility = View.VISIBLE
                viewBinding.debugForceLogEventButton.setOnClickListener {
                    // Logs a verification event tagged with the user's email as the test user.
                    logEvent(
                        AnalyticsEvent.VerifyAnalytics,
                        Pair(AnalyticsParameter.TestUser, email),
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Skipped on the first resume. Every later resume requests a fresh status, which the
        // observer in setUpCardStatus then applies.
        if (!isFirstLoad) {
            cardDataService.getActualStatus()
        }
        isFirstLoad = false
    }

    protected open suspend fun isV2EnabledFlag(): Boolean {
        // A missing flag or a null asBool result gives false.
        val isV2EnabledFlag = flagProvider.provideFlag("registrationV2_android")
        return isV2EnabledFlag?.asBool() ?: false
    }

    /**
     * Called on every status emission: from setCardVisible for active cards and at the end of the
     * non-active branch. Implementations must cope with repeated calls on the same views.
     */
    protected abstract fun setUpCardAction(cardStatusData: CardStatusData)
}
