/*
 * Drives a card purchase screen. When the view is created it shows a loader and asks the purchase
 * view model for a payment handler, using the default handler if that fails. It then renders the
 * price, wires the card and coupon buttons and starts watching for payment-intent data. The card
 * button either asks the view model for a native Stripe payment, whose secret data later opens the
 * PaymentSheet, or launches a web purchase activity. Both the sheet result and the web result end
 * in onSuccess or onFailure. The shared paymentHandler decides which route a click takes and
 * whether a web result is acted on.
 */
package co.uk.dormefen.androidduo.cardpurchase.payment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.cardpurchase.payment.viewmodel.CardPaymentService
import co.uk.dormefen.androidduo.cardpurchase.payment.viewmodel.CardPurchaseViewModel
import co.uk.dormefen.androidduo.cardpurchase.viewmodel.CardStatusViewModel
import co.uk.dormefen.androidduo.databinding.FragmentBuyYourCardBinding
import co.uk.dormefen.androidduo.extensions.toCurrency
import co.uk.dormefen.androidduo.services.StripeConfigService
import co.uk.dormefen.androidduo.uiutils.alertError
import co.uk.dormefen.androidduo.uiutils.navigateSafe
import co.uk.dormefen.networkv4.globaldatas.card.purchase.PaymentHandler
import co.uk.dormefen.networkv4.utils.Either
import co.uk.dormefen.networkv4.utils.Result
import com.google.android.material.button.MaterialButton
import com.stripe.android.PaymentConfiguration
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.stripe.android.paymentsheet.PaymentSheetResultCallback
import dev.androidbroadcast.vbpd.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Subclasses inherit the whole payment flow and can override setUpPaymentButtons. They reach the
 * shared view model and service through the protected getters at the bottom.
 */
abstract class AbstractBuyYourCardFragment : PaymentAwareFragment(), PaymentSheetResultCallback {
    private val viewBinding by viewBinding(FragmentBuyYourCardBinding::bind)
    protected val cardPaymentService: CardPaymentService by inject()
    /**
     * This view model and cardStatusViewModel are scoped to the activity, so they are shared with
     * other fragments of the same activity.
     */
    override val cardPurchaseViewModel: CardPurchaseViewModel by activityViewModel()
    protected val cardStatusViewModel: CardStatusViewModel by activityViewModel()
    private val stripeConfigService: StripeConfigService by inject()
    /**
     * Holds the default handler until fetchPaymentHandler reports back. The click listener and
     * onActivityResult read it when they run, not when they are installed, so they always see the
     * latest handler.
     */
    private var paymentHandler = PaymentHandler.default

    /**
     * Assigned in onViewCreated and used by observePaymentIntent, which is only started after that
     * assignment.
     */
    private lateinit var paymentSheet: PaymentSheet

    companion object {
        /**
         * Used only inside this class: the launcher callback passes it to onActivityResult, which
         * checks it again.
         */
        private const val STRIPE_PAY_REQUEST = 20002
    }

    /**
     * Assigned in onViewCreated after the fetch is started. The web branch of the card button uses
     * it when clicked.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment is both the sheet's host and its result callback, so sheet results arrive
        // in onPaymentSheetResult.
        paymentSheet = PaymentSheet(this, this)

        // The loader stays visible until the handler callback hides it, whether the fetch
        // succeeded or failed.
        viewBinding.loadingProgressBar.root.visibility = View.VISIBLE
        // The callback's thread is not guaranteed, so the UI work is posted to the main thread. If
        // the activity or this fragment's view is already gone, nothing runs. In that case no
        // observers or button listeners are installed.
        cardPurchaseViewModel.fetchPaymentHandler {
            activity?.runOnUiThread {
                // Stops here if the view has been destroyed, so viewBinding and viewLifecycleOwner
                // are never touched without a view.
                this@AbstractBuyYourCardFragment.view ?: return@runOnUiThread
                viewBinding.loadingProgressBar.root.visibility = View.GONE
                // The when is used as a value. A failed fetch still yields a usable handler, so
                // the buttons are wired either way.
                when (it) {
                    is Result.Failure -> {
                        PaymentHandler.default
                    }
                    is Result.Success -> {
                        it.value
                    }
                }.apply {
                    // The handler is stored before the buttons are set up, so the first click
                    // already uses the fetched providers.
                    paymentHandler = this
                    observe()
                    setUpPaymentButtons()
                    observePaymentIntent()
                }
            }
        }

        // Every result from this launcher is forwarded with STRIPE_PAY_REQUEST, so the
        // request-code check in onActivityResult always passes for it.
        this.activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            onActivityResult(STRIPE_PAY_REQUEST, result)
        }
    }


    /**
     * Wires the card and coupon buttons by default. Overrides that skip the super call leave those
     * buttons without listeners.
     */
    open fun setUpPaymentButtons() {
        setUpCardButton()
        setUpCouponButton()
    }

    private fun onActivityResult(requestCode: Int, result: ActivityResult) {
        // Web results are ignored unless the handler's legacyProvider is Stripe. For example, with
        // the default handler after a failed fetch, the outcome depends on that default's
        // legacyProvider.
        if (requestCode == STRIPE_PAY_REQUEST && paymentHandler.legacyProvider == PaymentHandler.LegacyProvider.Stripe) {
            // Result codes reported back by the web purchase screen
            when (result.resultCode) {
                // Any result code other than these two, including a plain cancel, is ignored and
                // the screen stays as it is.
                10001 -> {
                    onSuccess()
                }
                10002 -> {
                    onFailure(Either.Right(getString(R.string.card_payment_error)))
                }
            }
        }
    }

    /**
     * Every emission of cardSecretData builds a fresh configuration and presents the sheet once.
     * The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
     */
    private fun observePaymentIntent() {
        cardPurchaseViewModel.cardSecretData.observe(viewLifecycleOwner) {
            val customerConfig = PaymentSheet.CustomerConfiguration(
                it.customerId, it.ephemeralKey
            )
            val publishableKey = it.publishableKey
            // The publishable key comes with each secret payload, so it is initialised just before
            // the sheet is presented.
            PaymentConfiguration.init(
                requireContext(),
                publishableKey
            )

            // Google Pay runs in the production environment. Its country and currency come from
            // the config service rather than from the payload.
            val googlePayConfiguration = PaymentSheet.GooglePayConfiguration(
                environment = PaymentSheet.GooglePayConfiguration.Environment.Production,
                countryCode = stripeConfigService.getCountryCode(),
                currencyCode = stripeConfigService.getCurrencyCode()
            )

            // The primary button corner radius is 10, separate from the general corner radius of
            // 12 given in Shapes below.
            val primaryButtonShape = PaymentSheet.PrimaryButtonShape(10f)
            // Light and dark palettes are built from app colour resources, so the sheet follows
            // the app theme in both modes. Every getColor call needs an attached context through
            // requireContext.
            val appearance =
                PaymentSheet.Appearance(
                    colorsLight = PaymentSheet.Colors(
                        primary = ContextCompat.getColor(requireContext(), R.color.colorAccent),
                        surface = ContextCompat.getColor(requireContext(), R.color.white),
                        component = ContextCompat.getColor(requireContext(), R.color.white),
                        componentBorder = ContextCompat.getColor(
                            requireContext(),
                            R.color.colorLightGrey
                        ),
                        componentDivider = ContextCompat.getColor(
                            requireContext(),
                            R.color.colorLightGrey
                        ),
                        onComponent = Color.BLACK,
                        onSurface = Color.BLACK,
                        subtitle = ContextCompat.getColor(
                            requireContext(),
                            R.color.colorLightGrey
                        ),
                        placeholderText = ContextCompat.getColor(
                            requireContext(),
                            R.color.colorLightGrey
                        ),
                        appBarIcon = Color.BLACK,
                        error = ContextCompat.getColor(requireContext(), R.color.error_red)
                    ),
                    colorsDark = PaymentSheet.Colors(
                        primary = ContextCompat.getColor(requireContext(), R.color.colorAccent),
                        surface = ContextCompat.getColor(
                            requireContext(),
                            R.color.base_background_activity
                        ),
                        component = ContextCompat.getColor(
                            requireContext(),
                            R.color.stripe_component_colour
                        ),
                        componentBorder = ContextCompat.getColor(
                            requireContext(),
                            R.color.stripe_component_border_colour
                        ),
                        componentDivider = ContextCompat.getColor(
                            requireContext(),
                            R.color.stripe_component_border_colour
                        ),
                        onComponent = ContextCompat.getColor(requireContext(), R.color.white),
                        onSurface = ContextCompat.getColor(requireContext(), R.color.white),
                        subtitle = ContextCompat.getColor(
                            requireContext(),
                            R.color.colorLightGrey
                        ),
                        // Placeholder text color inside text fields
                        placeholderText = ContextCompat.getColor(
                            requireContext(),
                            R.color.stripe_component_border_colour
                        ),
                        appBarIcon = ContextCompat.getColor(
                            requireContext(),
                            R.color.colorLightGrey
                        ),
                        error = ContextCompat.getColor(requireContext(), R.color.error_red)
                    ),
                    shapes = PaymentSheet.Shapes(12f, 1f),
                    primaryButton = PaymentSheet.PrimaryButton(
                        PaymentSheet.PrimaryButtonColors(
                            background = ContextCompat.getColor(
                                requireContext(),
                                R.color.colorAccent
                            ),
                            onBackground = ContextCompat.getColor(requireContext(), R.color.white),
                            border = 0
                        ),
                        PaymentSheet.PrimaryButtonColors(
                            background = ContextCompat.getColor(
                                requireContext(),
                                R.color.colorAccent
                            ),
                            onBackground = ContextCompat.getColor(
                                requireContext(),
                                R.color.buttonTextColor
                            ),
                            border = 0
                        ),
                        shape = primaryButtonShape
                    )
                )
            // Presents with the payload's client secret and the app name as the merchant display
            // name. The outcome comes back through onPaymentSheetResult.
            paymentSheet.presentWithPaymentIntent(
                it.clientSecret,
                PaymentSheet.Configuration(
                    requireContext().getString(R.string.app_name),
                    customerConfig,
                    googlePayConfiguration,
                    appearance = appearance
                )
            )
        }
    }

    /**
     * Each lookup is null-safe, so a layout without the container or the card button simply gets
     * no listener.
     */
    private fun setUpCardButton() {
        view?.run {
            findViewById<View?>(R.id.payment_buttons_container)?.run {
                findViewById<MaterialButton?>(R.id.card_button)?.run {
                    setOnClickListener {
                        // Chosen at click time from the current handler.
                        when (paymentHandler.stripeProvider) {
                            PaymentHandler.StripeProvider.StripeNative -> {
                                logEvent(AnalyticsEvent.CardRequestPaymentByStripeNative)
                                // No sheet is opened here. Presentation only happens in
                                // observePaymentIntent when cardSecretData emits.
                                cardPurchaseViewModel.takeStripePayment()
                            }

                            PaymentHandler.StripeProvider.StripeWeb -> {
                                logEvent(AnalyticsEvent.CardRequestPaymentByStripeWeb)
                                // The web activity reports back through activityResultLauncher,
                                // which leads to onActivityResult with the fixed request code.
                                Intent(requireContext(), CardPurchaseWebActivity::class.java).run {
                                    activityResultLauncher.launch(this)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult) {
        // Canceled does nothing, so the user stays on this screen and can try again.
        when (paymentSheetResult) {
            is PaymentSheetResult.Canceled -> {

            }
            is PaymentSheetResult.Failed -> {
                // Uses the error's own message, or a generic string when the message is null.
                onFailure(
                    Either.Right(
                        paymentSheetResult.error.message ?: getString(R.string.something_went_wrong)
                    )
                )
            }
            PaymentSheetResult.Completed -> {
                onSuccess()
            }
        }
    }


    private fun observe() {
        // The observer is registered before the fetch, so the fetched info is rendered as soon as
        // it arrives. The cost is converted to Float before it is formatted as currency.
        cardPaymentService.cardPurchaseInfoLiveData.observe(viewLifecycleOwner) {
            viewBinding.textPrice.text = it.card.current.cost.toFloat().toCurrency()
            // Fills the duration placeholder in the card_duration string with the value from the
            // service.
            viewBinding.textDuration.text = String.format(
                getString(R.string.card_duration),
                cardPaymentService.getDuration()
            )
        }
        cardPaymentService.fetchCardPurchaseInfo {
            // A fetch error becomes an alert, but only if the fragment is still attached to a
            // context. Otherwise it is dropped.
            context?.alertError(it)
        }
    }

    /**
     * Uses the same null-safe lookups as the card button. A click navigates to the coupon purchase
     * screen through navigateSafe.
     */
    private fun setUpCouponButton() {
        view?.run {
            findViewById<View?>(R.id.payment_buttons_container)?.run {
                findViewById<MaterialButton?>(R.id.coupon_button)?.run {
                    setOnClickListener {
                        findNavController().navigateSafe(
                            R.id.action_cardPaymentFragment_to_couponPurchaseFragment
                        )
                    }
                }
            }
        }
    }

    /**
     * Exposes the activity-scoped status view model to subclasses.
     */
    protected fun getViewModel(): CardStatusViewModel = cardStatusViewModel

    /**
     * Exposes the injected payment service to subclasses, the same instance observe uses.
     */
    protected fun getPaymentService(): CardPaymentService = cardPaymentService
}
