/*
 * Renders Markdown into a TextView by turning it into HTML with commonmark and then into styled
 * text, and routes link taps either to a caller's callback or to built-in handling. Built-in
 * handling maps fixed link names to a web view intent for a policy page or to an email intent for
 * the support address. The given activity starts that intent, and other links do nothing. Both
 * public methods render the same way and differ only in the link handler they install.
 */
package co.uk.dormefen.androidduo.uiutils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Html
import android.widget.TextView
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.webiew.COOKIES_POLICY_URL
import co.uk.dormefen.androidduo.webiew.PRIVACY_POLICY_URL
import co.uk.dormefen.androidduo.webiew.TERMS_AND_CONDITIONS_URL
import co.uk.dormefen.androidduo.webiew.WebViewActivity
import org.commonmark.parser.Parser
import org.commonmark.renderer.html.HtmlRenderer

class MarkdownTextPresenter(val context: Context) {

    fun processTextToView(
        activity: Activity,
        textView: TextView,
        text: String
    ) {
        renderMarkdownText(text, textView)

        textView.movementMethod = HtmlTextLinkHandler { link ->
            onLinkClickDestination(link, activity)
        }
    }

    fun processTextWithCustomLinkHandler(
        textView: TextView,
        text: String,
        onLinkClicked: (String) -> Unit
    ) {
        renderMarkdownText(text, textView)

        textView.movementMethod = HtmlTextLinkHandler { link ->
            onLinkClicked(link)
        }
    }

    private fun renderMarkdownText(
        text: String,
        textView: TextView,
    ) {
        val rendererText = Parser
            .builder()
            .build()
            .parse(text)

        val renderer = HtmlRenderer
            .builder()
            .build()
            .render(rendererText)

        // Legacy mode separates block elements with blank lines, so the last paragraph leaves
        // trailing whitespace, which trimEnd removes.
        val html = Html.fromHtml(renderer, Html.FROM_HTML_MODE_LEGACY)
        textView.text = html.trimEnd()
    }

    private fun onLinkClickDestination(link: String, activity: Activity) {
        // An unrecognised link yields null, so no activity is started.
        getIntentFromSection(link)?.let(activity::startActivity)
    }

    private fun assembleEmailIntent(link: String) : Intent {
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "text/plain"
        // EXTRA_EMAIL takes an array of recipient addresses, here a single one.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(link))

        return emailIntent
    }

    /**
     * Matching is exact and case-sensitive, and the first branch that matches wins.
     */
    private fun getIntentFromSection(section: String): Intent? = when {
        isPrivacyPolicySection(section) -> assembleWebViewIntent(PRIVACY_POLICY_URL)
        isCookiesPolicySection(section) -> assembleWebViewIntent(COOKIES_POLICY_URL)
        isTermsAndConditionsSection(section) -> assembleWebViewIntent(TERMS_AND_CONDITIONS_URL)
        isContactUs(section) -> assembleEmailIntent(context.getString(R.string.support_email_address))
        else -> null // no need to handle all cases, as some won't require anything
    }

    /**
     * Built with the stored context rather than the activity, then started by the activity in
     * onLinkClickDestination.
     */
    private fun assembleWebViewIntent(url: String) = Intent(context, WebViewActivity::class.java).apply {
        putExtra("webViewUrl", url)
    }

    private fun isPrivacyPolicySection(link: String) = link == "privacy_policy"
    private fun isCookiesPolicySection(link: String) = link == "cookies_policy"
    private fun isTermsAndConditionsSection(link: String) = link == "terms_and_conditions"
    private fun isContactUs(link: String) = link == "contact_us_email"

    companion object {
        /**
         * getIntentFromSection does not match this name, so in processTextToView a link with it
         * starts nothing.
         */
        const val BACK_TO_PREVIOUS_PAGE = "back_to_previous"
    }
}
