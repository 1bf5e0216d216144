package co.uk.dormefen.androidduo.webiew

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.utils.StringUtils

/**
 * Intent extra keys for the web view; senders and the reader must use these same strings.
 */
const val WEB_VIEW_DISABLE_CONTROLS_PARAM = "webViewDisableControls"
const val WEB_VIEW_URL_BUNDLE_PARAM = "webViewUrl"
const val WEB_VIEW_HTML_BUNDLE_PARAM = "webViewHtml"
const val WEB_VIEW_TITLE_BUNDLE_PARAM = "webViewTitle"
const val WEB_VIEW_STATIC_PAGE_PARAM = "staticPage"

/**
 * BASE_URL is joined with no separator, so it must end with a slash. Each URL is built once, when
 * this file's values are first used.
 */
val TERMS_AND_CONDITIONS_URL = "${StringUtils.getStringRes("BASE_URL")}terms_and_conditions.php"
val PRIVACY_POLICY_URL = "${StringUtils.getStringRes("BASE_URL")}privacy-notice.php"
val COOKIES_POLICY_URL = "${StringUtils.getStringRes("BASE_URL")}cookies_policy.php"
val LEGAL_REGULATORY_URL = "${StringUtils.getStringRes("BASE_URL")}legal-and-regulatory.php"

private const val HTTP_PREFIX = "http://"

/**
 * Ready-made pages, each pairing a title resource with one of the URLs above.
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
