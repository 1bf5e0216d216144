/*
 * Shows a web page inside the app, loading it from raw HTML, from a static content page whose HTML
 * is fetched by a view model, or from a URL, in that order of priority. setUpToolbar binds the
 * CustomWebView and toolbar, setUpWebView configures the view and loads the content, and the
 * client from setUpClient updates the back and forward buttons each time a page starts. Each
 * button keeps its last NavButtonStatus, so its scale animation plays only when that status
 * changes. A vertical fling hides or shows the action bar and the buttons. setUpToolbar must run
 * before the other setup steps, since it assigns the lateinit customWebView.
 */
package co.uk.dormefen.androidduo.webiew

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.utils.StringUtils
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.URLUtil
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import co.uk.dormefen.androidduo.databinding.ActivityWebviewControllBinding
import co.uk.dormefen.androidduo.extensions.getJsonExtra
import co.uk.dormefen.androidduo.main.staticcontent.StaticContentViewModel
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import co.uk.dormefen.androidduo.uiutils.CustomWebView
import co.uk.dormefen.androidduo.uiutils.alertError
import co.uk.dormefen.networkv4.utils.HTMLString
import dev.androidbroadcast.vbpd.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Intent extra keys; onCreate reads the same keys as string literals, so a changed value here must
 * also be changed there.
 */
const val WEB_VIEW_DISABLE_CONTROLS_PARAM = "webViewDisableControls"
const val WEB_VIEW_URL_BUNDLE_PARAM = "webViewUrl"
const val WEB_VIEW_HTML_BUNDLE_PARAM = "webViewHtml"
const val WEB_VIEW_TITLE_BUNDLE_PARAM = "webViewTitle"
const val WEB_VIEW_STATIC_PAGE_PARAM = "staticPage"

/**
 * Built once, when this file's top-level values are first initialised, by appending a page path to
 * the BASE_URL string resource.
 */
val TERMS_AND_CONDITIONS_URL = "${StringUtils.getStringRes("BASE_URL")}terms_and_conditions.php"
val PRIVACY_POLICY_URL = "${StringUtils.getStringRes("BASE_URL")}privacy-notice.php"
val COOKIES_POLICY_URL = "${StringUtils.getStringRes("BASE_URL")}cookies_policy.php"
val LEGAL_REGULATORY_URL = "${StringUtils.getStringRes("BASE_URL")}legal-and-regulatory.php"

private const val HTTP_PREFIX = "http://"

/**
 * Ready-made pages a caller can pass under the staticPage extra; each pairs a toolbar title with
 * the URL used when no fetched HTML is shown.
 */
val PP_STATIC_CONTENT_PAGE = StaticContentPage(
	R.string.privacy_policy_title,
	PRIVACY_POLICY_URL
)
val CP_STATIC_CONTENT_PAGE = StaticContentPage(
	R.string.cookies_policy_title,
	COOKIES_POLICY_URL
)
val TC_STATIC_CONTENT_PAGE = StaticContentPage(
	R.string.terms_and_conditions_label,
	TERMS_AND_CONDITIONS_URL
)
val LR_STATIC_CONTENT_PAGE = StaticContentPage(
	R.string.legal_and_regulatory_label,
	LEGAL_REGULATORY_URL
)

class WebViewActivity : BaseActivity(R.layout.activity_webview_controll) {

    // Assigned in setUpToolbar; onDestroy and every WebView call below rely on that having run
    // first.
    private lateinit var customWebView: CustomWebView
    // When true, setUpWebView hides both navigation containers and the on-screen zoom controls.
    private var disableControls: Boolean = false

    private val viewBinding by viewBinding(ActivityWebviewControllBinding::bind)

    private val staticContentViewModel by viewModel<StaticContentViewModel>()

    // Last applied state of each nav button, compared against the new state to decide whether an
    // animation is needed.
    private var forwardButtonStatus = NavButtonStatus.INACTIVE
    private var backButtonStatus = NavButtonStatus.INACTIVE

    private lateinit var fullScaleDownAnim: Animation
    private lateinit var fullScaleUpAnim: Animation
    private lateinit var scaleDownAnim: Animation
    private lateinit var scaleUpAnim: Animation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing title or URL becomes an empty string, so the title passed to setUpToolbar from
        // here is never null.
        val webViewTitle = intent?.extras?.getString("webViewTitle") ?: ""
        val webViewUrl = intent?.extras?.getString("webViewUrl") ?: ""
        val webViewHtml = intent?.extras?.getString("webViewHtml")
        val staticPage = intent?.getJsonExtra("staticPage", StaticContentPage::class.java)
        this.disableControls = intent?.extras?.getBoolean("webViewDisableControls", false) ?: false

        setUpToolbar(webViewTitle)

        // Exactly one branch loads content: HTML wins over a static page, and a URL is the
        // fallback even when it is empty, in which case URL validation shows the error alert.
        when { // Html, StaticPage, Url
            webViewHtml != null -> {setUpWebView(null, webViewHtml)}
            // StaticPage content is provided asynchronously
            staticPage != null -> {
                // The first callback shows the fetched HTML and the no-argument callback loads the
                // page's URL instead; both set the toolbar title again from the page's string
                // resource.
                staticContentViewModel.fetchStaticContent(
                    staticPage,
                    { html -> setUpView(staticPage, html) },
                    { setUpView(staticPage) }
                )
            }
            else -> {setUpWebView(webViewUrl, null)}
        }
        // Must come before any page start, because getNavButtonAnimation reads the lateinit
        // animations loaded here.
        setUpAnimations()
        setUpWebNavButtons()
    }

    // Static Page Load

    private fun setUpView(page: StaticContentPage){
        // Replaces the intent title set in onCreate with the page's own title.
        setUpToolbar(getString(page.title))
        setUpWebView(page.url, null)
    }

    private fun setUpView(page: StaticContentPage, html: HTMLString){
        setUpToolbar(getString(page.title))
        setUpWebView(null, html.asString)
    }


    // Basic Page Load

    override fun onDestroy() {
        // Destroys the WebView before the activity is torn down so it stops its work and releases
        // its resources.
        customWebView.destroy()
        super.onDestroy()
    }

    private fun setUpWebView(url: String?, html: String?) {
        // Runs the setup on the UI thread so it can be called from the view model's callbacks as
        // well as from onCreate.
        runOnUiThread {
            customWebView.gestureDetector = GestureDetector(baseContext, CustomGestureDetector())
            customWebView.clearCache(true)
            // Clearing history first means the back button starts inactive for the newly loaded
            // content.
            customWebView.clearHistory()
            customWebView.settings.javaScriptEnabled = true
            customWebView.settings.javaScriptCanOpenWindowsAutomatically = true
            customWebView.settings.loadWithOverviewMode = true
            customWebView.settings.useWideViewPort = true
            customWebView.settings.domStorageEnabled = true
            // Pinch zoom stays on in every case; disableControls only hides the on-screen zoom
            // buttons.
            customWebView.settings.builtInZoomControls = true
            customWebView.settings.displayZoomControls = !disableControls
            if (this.disableControls) {
                viewBinding.navBackContainer.visibility = View.GONE
                viewBinding.navForwardContainer.visibility = View.GONE
            }
            when { // LoadUrl, LoadHtml or ErrorAlert
                url != null -> {
                    val fixedUrl = if(!URLUtil.isHttpUrl(url) && !URLUtil.isHttpsUrl(url)) "http://$url" else url

                    // An invalid URL shows an error alert whose action closes the activity.
                    if (URLUtil.isValidUrl(fixedUrl)) {customWebView.loadUrl(fixedUrl)}
                    else {alertError("Invalid Page", action = ::finish)}
                }
                html != null -> {
                    // With a null base URL, relative links in the HTML have no site to resolve
                    // against.
                    customWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
                }
                else -> {
                    alertError("Invalid Page", action = ::finish)
                }
            }
            setUpClient()
        }
    }

    private fun setUpClient() {
        customWebView.webViewClient = object : WebViewClient() {
            // On every navigation the buttons follow the WebView's own history; for example a
            // second page makes canGoBack true, so the back button grows and turns to the contrast
            // colour.
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                if (view.canGoBack())
                    setBackNavButtonActive()
                else
                    setBackNavButtonInactive()

                if (view.canGoForward())
                    setForwardNavButtonActive()
                else
                    setForwardNavButtonInactive()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // Hides the loading indicator once any page has finished; nothing in this class
                // shows it again.
                viewBinding.loadProgress.root.visibility = View.GONE
                super.onPageFinished(view, url)
            }
        }
    }

    private fun setUpToolbar(title: String?){
        // Binds the WebView here because this is the first setup step onCreate runs.
        customWebView = findViewById(R.id.customWebView)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.hideOffset = 0
        // The title is always applied on the UI thread, so this also works from the view model's
        // callbacks.
        title?.let{
            this@WebViewActivity.runOnUiThread{
                supportActionBar?.title = title
            }
        }

        setUpBackNavigation()
    }


    // Functional Components

    private fun setUpBackNavigation() {
        // The toolbar arrow goes through onBackPressedDispatcher, the same path as a system back
        // press, and does not step back through WebView history.
        this@WebViewActivity.runOnUiThread {
            findViewById<Toolbar>(R.id.toolbar).apply {
                setNavigationIcon(R.drawable.ic_arrow_back)
                navigationIcon?.setTint(ContextCompat.getColor(this@WebViewActivity, R.color.base_item_background_contrast))

                setNavigationOnClickListener {
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    private fun setUpWebNavButtons() {
        // Both buttons start visible and in the small, grey inactive style until the first page
        // start sets their real state.
        viewBinding.webViewBack.visibility = View.VISIBLE
        viewBinding.webViewForward.visibility = View.VISIBLE

        setWebNavButtonInactive(viewBinding.webViewBack)
        setWebNavButtonInactive(viewBinding.webViewForward)

        // Each button moves through WebView history only when there is a page to go to, so a tap
        // on an inactive button does nothing.
        viewBinding.webViewBack.setOnClickListener {
            if (customWebView.canGoBack()) {
                customWebView.goBack()
            }
        }

        viewBinding.webViewForward.setOnClickListener {
            if (customWebView.canGoForward()) {
                customWebView.goForward()
            }
        }
    }

    private fun setWebNavButtonInactive(button: ImageButton) {
        button.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorLightGrey))
        // The cast requires the button's parent to be a RelativeLayout; reassigning layoutParams
        // makes the new size take effect.
        val layoutParams = button.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = resources.getDimension(R.dimen.small_web_view_navigation_button).toInt()
        layoutParams.height = resources.getDimension(R.dimen.small_web_view_navigation_button).toInt()
        button.layoutParams = layoutParams
    }

    // Active style is the contrast tint and the big size; the inactive style is grey and small.
    private fun setWebNavButtonActive(button: ImageButton) {
        button.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.base_item_background_contrast))
        val layoutParams = button.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = resources.getDimension(R.dimen.big_web_view_navigation_button).toInt()
        layoutParams.height = resources.getDimension(R.dimen.big_web_view_navigation_button).toInt()
        button.layoutParams = layoutParams
    }

    private fun setForwardNavButtonActive() {
        setWebNavButtonActive(viewBinding.webViewForward)
        // No animation plays when the status is unchanged: ACTIVE to ACTIVE gives null, and
        // INACTIVE to ACTIVE plays scaleUpAnim; the size is reapplied either way.
        getNavButtonAnimation(forwardButtonStatus, NavButtonStatus.ACTIVE)?.let {
            viewBinding.webViewForward.startAnimation(it)
        }
        forwardButtonStatus = NavButtonStatus.ACTIVE
    }

    private fun setForwardNavButtonInactive() {
        setWebNavButtonInactive(viewBinding.webViewForward)
        getNavButtonAnimation(forwardButtonStatus, NavButtonStatus.INACTIVE)?.let {
            viewBinding.webViewForward.startAnimation(it)
        }
        forwardButtonStatus = NavButtonStatus.INACTIVE
    }

    private fun setBackNavButtonActive() {
        setWebNavButtonActive(viewBinding.webViewBack)
        getNavButtonAnimation(backButtonStatus, NavButtonStatus.ACTIVE)?.let {
            viewBinding.webViewBack.startAnimation(it)
        }
        backButtonStatus = NavButtonStatus.ACTIVE
    }

    private fun setBackNavButtonInactive() {
        setWebNavButtonInactive(viewBinding.webViewBack)
        getNavButtonAnimation(backButtonStatus, NavButtonStatus.INACTIVE)?.let {
            viewBinding.webViewBack.startAnimation(it)
        }
        backButtonStatus = NavButtonStatus.INACTIVE
    }

    // Attached to the CustomWebView so that vertical flings toggle the action bar and the nav
    // buttons.
    inner class CustomGestureDetector : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // A fling whose start event is missing cannot be measured, so it is ignored.
            if (e1 == null) {
                return false
            }
            try {
                // Multi-touch gestures such as pinch zoom are left alone.
                if (e1.pointerCount > 1 || e2.pointerCount > 1) {
                    return false
                } else {
                    // upward swipe hides the bars, downward swipe shows them
                    if (e1.y - e2.y > 20) {
                        supportActionBar?.hide()

                        customWebView.invalidate()
                        hideNavButtons()

                        // Every path returns false, so the fling is never consumed and the WebView
                        // still scrolls.
                        return false
                    } else if (e2.y - e1.y > 20) {
                        supportActionBar?.show()
                        customWebView.invalidate()
                        showNavButtons()

                        return false
                    }
                }
            }
            catch (e: Exception) {
                // Any failure while toggling the bars only triggers a redraw of the WebView.
                customWebView.invalidate()
            }

            return false
        }
    }

    // Animators

    private fun setUpAnimations() {
        fullScaleDownAnim = AnimationUtils.loadAnimation(baseContext, R.anim.web_button_scale_down_full)
        fullScaleUpAnim = AnimationUtils.loadAnimation(baseContext, R.anim.web_button_scale_up_full)
        scaleDownAnim = AnimationUtils.loadAnimation(baseContext, R.anim.web_button_scale_down)
        scaleUpAnim = AnimationUtils.loadAnimation(baseContext, R.anim.web_button_scale_up)
    }
    // Returns the animation for a change in a button's active state, or null when the state stays
    // the same.
    private fun getNavButtonAnimation(
        oldStatus: NavButtonStatus,
        newStatus: NavButtonStatus): Animation? {

        return if (oldStatus == newStatus) {
            null
        } else {
            when (newStatus) {
                NavButtonStatus.ACTIVE -> scaleUpAnim
                NavButtonStatus.INACTIVE -> scaleDownAnim
            }
        }
    }

    // Always returns a non-null animation: full scale-up when showing and full scale-down when
    // hiding.
    private fun getNavButtonVisibilityAnimation(isVisible: Boolean): Animation? {
        return if (isVisible)fullScaleUpAnim else fullScaleDownAnim
    }

    private fun hideNavButtons() {
        // Acts only when at least one button is still shown, so repeated upward swipes do not
        // replay the hide animation.
        if (!(viewBinding.webViewBack.visibility == View.GONE && viewBinding.webViewForward.visibility == View.GONE)) {
            viewBinding.webViewBack.visibility = View.GONE
            viewBinding.webViewForward.visibility = View.GONE
            getNavButtonVisibilityAnimation(false)?.let { anim ->
                viewBinding.webViewBack.startAnimation(anim)
                viewBinding.webViewForward.startAnimation(anim)
            }
        }
    }

    private fun showNavButtons() {
        // Acts only when at least one button is hidden, so repeated downward swipes do not replay
        // the show animation.
        if (!(viewBinding.webViewBack.visibility == View.VISIBLE && viewBinding.webViewForward.visibility == View.VISIBLE)) {
            viewBinding.webViewBack.visibility = View.VISIBLE
            viewBinding.webViewForward.visibility = View.VISIBLE
            getNavButtonVisibilityAnimation(true)?.let { anim ->
                viewBinding.webViewBack.startAnimation(anim)
                viewBinding.webViewForward.startAnimation(anim)
            }
        }
    }

    // Tracks whether a nav button currently has history to move to.
    enum class NavButtonStatus {
        INACTIVE,
        ACTIVE
    }
}
