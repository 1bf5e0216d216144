/*
 * Shows a card payment page in a WebView and hands its outcome back to the caller as an activity
 * result. Once CardPaymentService's LiveData emits purchase info, the payment URL is built from
 * the base URL, user id, card id and price, and then loaded. When a page on the charge path
 * finishes loading, its cookies are turned into a result code and a message extra, and the
 * activity finishes.
 */
package co.uk.dormefen.androidduo.cardpurchase.payment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.widget.Toolbar

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.cardpurchase.payment.viewmodel.CardPaymentService
import co.uk.dormefen.androidduo.databinding.ActivityCardPurchaseWebBinding
import co.uk.dormefen.androidduo.services.getUserId
import co.uk.dormefen.androidduo.uiutils.alertError
import co.uk.dormefen.androidduo.uiutils.BaseActivity

import dev.androidbroadcast.vbpd.viewBinding

import org.koin.android.ext.android.inject

private const val BAD_HTTPS_PREFIX = "/http"
private const val HTTPS_PREFIX = "http"
private const val CARD_PAYMENT_URI = "card/payment.php"
private const val CARD_CHARGE_URI = "card/charge.php"

/**
 * These cookies are set by the charge page, and any success value other than these two gives
 * result code 0.
 */
private const val COOKIE_DUO_SUCCESS = "DuoSuccess"
private const val COOKIE_DUO_ERROR_MESSAGE = "DuoErrorMessage"
private const val SUCCESS_VALUE = "1"
private const val FAILURE_VALUE = "0"

class CardPurchaseWebActivity :
    BaseActivity(R.layout.activity_card_purchase_web) {

    private val cardPaymentService by inject<CardPaymentService>()

    private val viewBinding by viewBinding(ActivityCardPurchaseWebBinding::bind)

    private lateinit var customWebView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        customWebView = findViewById(R.id.customWebView)

        setUpToolbar(getString(R.string.card_payment_title))

        // The alert's callback finishes the activity, so a fetch error closes the screen without a
        // payment result.
        cardPaymentService.fetchCardPurchaseInfo {
            this.alertError(it) {
                finish()
            }
        }

        // The progress bar stays visible until the first emission, and each later emission reloads
        // the page with the new price.
        viewBinding.loadingProgressBar.root.visibility = View.VISIBLE

        cardPaymentService.cardPurchaseInfoLiveData.observe(this) {
            setUpWebView(it.card.current.cost)

            viewBinding.loadingProgressBar.root.visibility = View.GONE
        }
    }

    private fun setUpWebView(price: String) {
        with(customWebView) {
            clearCache(true)
            clearHistory()

            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true

            // For example, uid 7, cardid 3 and price 9.99 give a URL ending in
            // card/payment.php?uid=7&cardid=3&price=9.99, and appendQueryParameter encodes each
            // value.
            val url = Uri.Builder()
                .appendEncodedPath(getString(R.string.API_BASE_URL))
                .appendEncodedPath(CARD_PAYMENT_URI)
                .appendQueryParameter("uid", co.uk.dormefen.androidduo.services.getUserId())
                .appendQueryParameter("cardid", cardPaymentService.cardId)
                .appendQueryParameter("price", price)
                .build()
                .toString()
                .replace(oldValue = BAD_HTTPS_PREFIX, newValue = HTTPS_PREFIX)

            loadUrl(url)
        }

        setUpClient()
    }

    private fun setUpClient() {
        customWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // Only a page whose URL contains the charge path ends the flow, so the payment
                // form and any other earlier pages are ignored.
                if (url.contains(CARD_CHARGE_URI)) {
                    // The charge page reports its outcome through the
                    // `DuoSuccess` and `DuoErrorMessage` cookies.

                    val cookies =
                        getChargeCookies(url, arrayOf(COOKIE_DUO_SUCCESS, COOKIE_DUO_ERROR_MESSAGE))
                    // Plus signs in the message cookie are turned back into spaces, and the extra
                    // is null when that cookie is absent.
                    val intent = Intent()
                    intent.putExtra(
                        "failureMessage",
                        cookies[COOKIE_DUO_ERROR_MESSAGE]?.replace("+", " ")
                    )

                    // DuoSuccess=1 gives 10001 and DuoSuccess=0 gives 10002, while a missing or
                    // other value gives 0.
                    val resultCode = when (cookies[COOKIE_DUO_SUCCESS]) {
                        SUCCESS_VALUE -> 10001
                        FAILURE_VALUE -> 10002
                        else -> 0
                    }

                    setResult(resultCode, intent)
                    finish()
                }
            }
        }
    }

    /**
     * The cookie string for siteName is split on semicolons, and a piece is kept if its text
     * contains any requested name. It is stored under the trimmed text before the first equals
     * sign, with the text after that sign as its value. For example, "a=1; DuoSuccess=1" gives
     * {DuoSuccess=1}, and no cookies at all give an empty map.
     */
    fun getChargeCookies(siteName: String?, arrayOfNames: Array<String>): Map<String, String> {
        val cookiesMap = HashMap<String, String>()
        val cookieManager = CookieManager.getInstance()
        val cookies = cookieManager.getCookie(siteName)

        if (cookies != null) {
            val cookieSplit = cookies.split(";").toTypedArray()

            for (cookie in cookieSplit) {
                for (key in arrayOfNames) {
                    if (cookie.contains(key)) {
                        val result = cookie.split("=").toTypedArray()

                        cookiesMap[result[0].trim()] = result[1]

                        break
                    }
                }
            }
        }

        return cookiesMap
    }

    private fun setUpToolbar(title: String?) {
        this.setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.hideOffset = 0

        title?.let {
            supportActionBar?.title = it
        }

        setUpBackNavigation()
    }

    private fun setUpBackNavigation() {
        viewBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        viewBinding.toolbar.navigationIcon?.setTint(getColor(R.color.base_item_background_contrast))
        // The toolbar arrow goes through onBackPressedDispatcher, so it acts like the system back
        // action.
        viewBinding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }
}
