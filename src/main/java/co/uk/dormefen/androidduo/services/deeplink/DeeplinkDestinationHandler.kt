/*
 * Turns an incoming deep link URI into the Intent to start, or null when nothing should open.
 * composeDeepLinkDestination first asks the injected AuthenticationStrategy for the auth status.
 * The unauthenticated and biometric states send the link to LoginMaintenanceCheckActivity, while
 * the authenticated and restart states walk DESTINATION_LIST. Each entry there pairs a matcher
 * with an assemble function. The matcher is built by partial3 from isPath, a path string from
 * resources and the query names that path needs. The assemble function builds the Intent, often by
 * fetching a more specific handler from Koin at call time. The list is built once per instance
 * from the constructor's context.
 */
package co.uk.dormefen.androidduo.services.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.extensions.partial3
import co.uk.dormefen.androidduo.extensions.putExtra
import co.uk.dormefen.androidduo.login.LoginMaintenanceCheckActivity
import co.uk.dormefen.androidduo.login.service.AuthStatus
import co.uk.dormefen.androidduo.login.service.AuthenticationStrategy
import co.uk.dormefen.androidduo.main.MainActivity
import co.uk.dormefen.androidduo.main.account.codeleak.CodeLeakActivity
import co.uk.dormefen.androidduo.main.account.securitypreferences.SecurityAndPreferencesActivity
import co.uk.dormefen.androidduo.main.companyoffer.CompanyOfferActivity
import co.uk.dormefen.androidduo.main.companyoffer.WebCompanyOfferActivity
import co.uk.dormefen.androidduo.main.listitems.ListItemsActivity
import co.uk.dormefen.androidduo.main.listitems.model.ListMode
import co.uk.dormefen.androidduo.main.news.NewsActivity
import co.uk.dormefen.androidduo.myaccount.WebHelpActivity
import co.uk.dormefen.androidduo.myaccount.WebPersonalInformationActivity
import co.uk.dormefen.androidduo.myaccount.WebPrivacySettingsActivity
import co.uk.dormefen.androidduo.search.SearchActivity
import co.uk.dormefen.androidduo.search.services.generateInternalDeeplinkIntentToMessage
import co.uk.dormefen.androidduo.search.services.generateNavigationIntentToOffer
import co.uk.dormefen.androidduo.utils.StringUtils
import co.uk.dormefen.androidduo.webiew.LR_STATIC_CONTENT_PAGE
import co.uk.dormefen.androidduo.webiew.PP_STATIC_CONTENT_PAGE
import co.uk.dormefen.androidduo.webiew.StaticContentPage
import co.uk.dormefen.androidduo.webiew.TC_STATIC_CONTENT_PAGE
import co.uk.dormefen.androidduo.webiew.WebViewActivity
import kotlin.reflect.KFunction2
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * Top-level property read through StringUtils when this file's top-level values are initialised,
 * not once per handler instance.
 */
internal val NEWS_DESTINATION_PATH = StringUtils.getStringRes("NEWS_DESTINATION_PATH")
const val CONTACT_US = "contact_us_email"
const val PRIVACY_POLICY_DESTINATION_SECTION = "privacy_policy"
const val TERMS_AND_CONDITIONS_DESTINATION_SECTION = "terms_and_conditions"
const val COOKIES_POLICY_DESTINATION_SECTION = "cookies_policy"

/**
 * Class that will handle all the assembly of a deeplink and it will return an Intent that needs to be passed to a startActivity
 *
 * If any new deeplink is to be added, it needs to add in [DESTINATION_LIST]
 */
class DeeplinkDestinationHandler(private val context: Context) : KoinComponent {
    /**
     * Resolved lazily from Koin on first use, which is the first getIntent call, so constructing
     * the handler does not yet need a strategy.
     */
    private val authStrategyService: AuthenticationStrategy by inject()

    /**
     * List of [Pair] that relates the path with a function that produces a Intent that should be started
     */
    private val DESTINATION_LIST: List<Pair<(Uri) -> Boolean, KFunction2<Context, Uri, Intent?>>> = listOf(
        Pair(partial3(::isPath, context.getString(R.string.offer_path), listOf("oid", "cid")), ::assembleOfferDestination),
        Pair(partial3(::isPath, context.getString(R.string.offer_path), listOf("cid")), ::assembleCompanyNativeOrWebDestination),
        Pair(partial3(::isPath, context.getString(R.string.company_web_path), listOf("cid")), ::assembleWebCompanyDestination),
        Pair(partial3(::isPath, NEWS_DESTINATION_PATH, listOf("id")), ::assembleNewsDestination),
        Pair(partial3(::isPath, context.getString(R.string.notification_path), listOf("id")), ::assembleMessageDestination),
        Pair(partial3(::isPath, context.getString(R.string.flexible_path), listOf("id")), ::assembleFlexibleDestination),
        Pair(partial3(::isPath, context.getString(R.string.flexible_offers_path), listOf("id")), ::assembleFlexibleDestination),
        Pair(partial3(::isPath, context.getString(R.string.category_path), listOf("id")), ::assembleCategoryPageDestination),
        Pair(partial3(::isPath, context.getString(R.string.personal_info_path), null), ::assemblePersonalInformationDestination),
        Pair(partial3(::isPath, context.getString(R.string.new_personal_info_path), null), ::assemblePersonalInformationWithUrlDestination),
        Pair(partial3(::isPath, context.getString(R.string.code_leaks_path), null), ::assembleLeakedCodeDestination),
        Pair(partial3(::isPath, context.getString(R.string.preferences_path), listOf("type")), ::assembleListCompanyDestination),
        Pair(partial3(::isPath, context.getString(R.string.privacy_notice_path), null), ::assemblePrivacyPolicyDestination),
        Pair(partial3(::isPath, context.getString(R.string.terms_and_conditions_path), null), ::assembleTermsAndConditionsDestination),
        Pair(partial3(::isPath, context.getString(R.string.virtual_card_path), null), ::assembleCardDestination),
        Pair(partial3(::isPath, context.getString(R.string.new_virtual_card_path), null), ::assembleCardDestination),
        Pair(partial3(::isPath, context.getString(R.string.vault_path), null), ::assembleVaultDestination),
        Pair(partial3(::isPath, context.getString(R.string.search_path), null), ::assembleSearchDestination),
        Pair(partial3(::isPath, context.getString(R.string.new_search_path), null), ::assembleSearchDestination),
        Pair(partial3(::isPath, context.getString(R.string.map_search_path), null), ::assembleMapSearchDestination),
        Pair(partial3(::isPath, context.getString(R.string.marketing_preferences_path), null), ::assembleMarketingPreferencesDestination),
        Pair(partial3(::isPath, context.getString(R.string.new_marketing_preferences_path), null), ::assembleMarketingPreferencesDestination),
        Pair(partial3(::isPath, context.getString(R.string.help_path), null), ::assembleHelpDestination),
        Pair(partial3(::isPath, context.getString(R.string.home_path), null), ::assembleHomeDestination),
        Pair(partial3(::isPath, context.getString(R.string.chat_path), null), ::assembleChatDestination),
        Pair(partial3(::isPath, context.getString(R.string.faq_path), null), ::assembleFAQDestination),
        Pair(partial3(::isPath, context.getString(R.string.external_permissions_path), null), ::assemblePermissionsDestination),
        Pair(partial3(::isPath, context.getString(R.string.security_path), null), ::assembleSecurityAndPreferencesDestination),
        Pair(partial3(::isPath, context.getString(R.string.legal_and_regulatory_path), null), ::assembleLegalAndRegulatory),
        Pair(partial3(::isPath, context.getString(R.string.external_browser_url), listOf("url", "external")), ::assembleExternalUrlDestination),
        Pair(partial3(::isPath, context.getString(R.string.privacy_settings_path), null), ::assemblePrivacySettingsDestination),
        Pair(partial3(::isPath, context.getString(R.string.biometrics_setting_path), null), ::assembleSecurityAndPreferencesDestination),
        Pair(partial3(::isPath, context.getString(R.string.wallet_path), null), ::assembleCardDestination),
    )

    /**
     * Suspends while the auth status is fetched, then picks the route. The when has no else
     * branch, so these cases cover every AuthStatus value, and a new value will not compile until
     * it is handled here.
     */
    private suspend fun getIntent(deepLink: Uri) =
        when (authStrategyService.getAuthStatusService().getAuthStatus()) {
            // Both states route through DESTINATION_LIST. isValidDeeplink runs the first entry
            // whose matcher accepts the URI, so entry order matters, and it returns null when no
            // entry matches. For example, an offer path with oid and cid hits the first entry,
            // with only cid it hits the second, and with only oid it hits neither.
            AuthStatus.Authenticated, AuthStatus.Restart -> isValidDeeplink(deepLink)
            // Signed-out users go to the login flow, carrying the status and the untouched deep
            // link as the Intent's data, so the link stays available to that activity.
            AuthStatus.Unauthenticated -> Intent(context, LoginMaintenanceCheckActivity::class.java).apply {
                putExtra("authStatus", AuthStatus.Unauthenticated)
                data = deepLink
                // FLAG_ACTIVITY_SINGLE_TOP reuses the activity if it is already on top of the task
                // and delivers this Intent to its onNewIntent instead of stacking a second copy.
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }

            // Same shape as the unauthenticated case; only the authStatus extra differs, which
            // lets the receiving activity tell the two apart.
            AuthStatus.Biometrics -> Intent(context, LoginMaintenanceCheckActivity::class.java).apply {
                putExtra("authStatus", AuthStatus.Biometrics)
                data = deepLink
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
        }

    /**
     * Method that should be used to get the destination to where the user should navigate. If the result is null it should not navigate anywhere
     */
    suspend fun composeDeepLinkDestination(deepLink: Uri): Intent? = getIntent(deepLink)

    /**
     * Finds the first entry of [DESTINATION_LIST] whose matcher accepts the deeplink, and
     * it invokes and returns the function that should provide the [Intent] to handle with the deeplink
     */
    private fun isValidDeeplink(deeplink: Uri): Intent? = DESTINATION_LIST.firstOrNull { it.first(deeplink) }
        ?.second
        ?.invoke(context, deeplink)

    /**
     * Matches only when uri.path equals path exactly, so a trailing slash or a different case
     * fails. A null paramList skips the query check; otherwise every listed name must be present,
     * though its value may be empty. Example: path "/offer" with ["oid", "cid"] accepts
     * "/offer?oid=1&cid=2&x=3" but rejects "/offer?cid=2". Because paramList has a default yet uri
     * comes after it, a caller must pass uri by name or give all three arguments.
     */
    internal fun isPath(
        path: String,
        paramList: List<String>? = null,
        uri: Uri,
    ) = uri.path == path &&
        (paramList
            ?.let { list -> uri.queryParameterNames.containsAll(list) }
            ?: true)

    /**
     * Opens the privacy settings web screen; the URI and its parameters are ignored.
     */
    internal fun assemblePrivacySettingsDestination(
        context: Context,
        uri: Uri
    ): Intent = Intent(
        context,
        WebPrivacySettingsActivity::class.java
    )

    /**
     * The uri goes to OfferDeeplinkDestinationHandler, fetched from Koin on each call, and its
     * result travels to MainActivity under the deeplink extra.
     */
    internal fun assembleHomeDestination(
        context: Context,
        uri: Uri
    ): Intent =
        Intent(context, MainActivity::class.java).run {
            val offerDeeplink = get<OfferDeeplinkDestinationHandler>().getOfferDeeplink(uri)
            putExtra("deeplink", offerDeeplink)
            // run returns its lambda's last expression, so the Intent has to be returned here
            // explicitly.
            this
        }

    /**
     * The chat Intent comes wholly from ChatDeeplinkDestinationHandler; the context argument is
     * not used.
     */
    internal fun assembleChatDestination(
        context: Context,
        uri: Uri
    ): Intent = get<ChatDeeplinkDestinationHandler>().getChatDeeplinkIntent(uri)

    /**
     * The FAQ Intent is likewise built entirely by FaqDeeplinkDestinationHandler from the URI.
     */
    internal fun assembleFAQDestination(
        context: Context,
        uri: Uri
    ): Intent = get<FaqDeeplinkDestinationHandler>().getFAQDeeplinkIntent(uri)

    internal fun assemblePersonalInformationWithUrlDestination(
        context: Context,
        uri: Uri
    ): Intent =
        Intent(context, WebPersonalInformationActivity::class.java)
            .apply {
                // The whole deep link, query included, is passed on as data for the web personal
                // information screen.
                data = uri
            }

    /**
     * Ignores the URI and opens the system app-details settings page. The page is chosen for this
     * app by the package: URI built from context.packageName.
     */
    internal fun assemblePermissionsDestination(context: Context, uri: Uri): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // NEW_TASK lets the settings screen start even when the given context is not an
            // Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            data = Uri.fromParts("package", context.packageName, null)
        }

    internal fun assembleSecurityAndPreferencesDestination(
        context: Context,
        uri: Uri
    ): Intent = Intent(context, SecurityAndPreferencesActivity::class.java)

    private fun assembleCompanyDestination(
        context: Context,
        uri: Uri
    ) = Intent(context, CompanyOfferActivity::class.java).apply {
        // The cid value is stored under companyId, a different key from the one the web variant
        // uses.
        putExtra("companyId", uri.getQueryParameter("cid"))
    }

    private fun assembleWebCompanyDestination(
        context: Context,
        uri: Uri
    ) = Intent(context, WebCompanyOfferActivity::class.java).apply {
        // Reached through the company web path, whose matcher requires cid, so the value is
        // present there though it may be empty.
        putExtra("cid", uri.getQueryParameter("cid"))
    }

    /**
     * Only the first list entry leads here, and it requires both oid and cid, so the empty-string
     * fallbacks only satisfy the nullable return type.
     */
    private fun assembleOfferDestination(
        context: Context,
        uri: Uri,
    ) = generateNavigationIntentToOffer(
        uri.getQueryParameter("oid") ?: "",
        uri.getQueryParameter("cid") ?: "",
        context,
    )

    /**
     * The notification matcher requires id, so on that route getQueryParameter returns a value and
     * the !! does not throw.
     */
    internal fun assembleMessageDestination(
        context: Context,
        uri: Uri
    ): Intent =
        generateInternalDeeplinkIntentToMessage(
            uri.getQueryParameter("id")!!,
            context,
        )

    internal fun assembleNewsDestination(
        context: Context,
        uri: Uri
    ): Intent =
        Intent(context, NewsActivity::class.java).apply {
            // The raw id string is passed on; nothing here parses or checks it.
            putExtra("newsId", uri.getQueryParameter("id"))
        }

    /**
     * Declared Intent?, so a null from the search handler makes composeDeepLinkDestination return
     * null and no navigation happens.
     */
    internal fun assembleCategoryPageDestination(
        context: Context,
        uri: Uri
    ): Intent? = get<SearchDeeplinkDestinationHandler>().getCategoryDeeplinkIntent(context, uri)

    /**
     * Serves both flexible paths; FlexibleDeeplinkDestinationHandler decides from the URI which
     * screen opens.
     */
    internal fun assembleFlexibleDestination(
        context: Context,
        uri: Uri
    ): Intent = get<FlexibleDeeplinkDestinationHandler>().getFlexibleDeeplinkIntent(context, uri)

    /**
     * Context and URI are both ignored, so query parameters on this path do not change the result.
     */
    internal fun assemblePersonalInformationDestination(
        context: Context,
        uri: Uri
    ): Intent = get<MyAccountDeeplinkDestinationHandler>().getPersonalInfoDeeplinkIntent()

    internal fun assembleLeakedCodeDestination(
        context: Context,
        uri: Uri
    ): Intent = Intent(context, CodeLeakActivity::class.java)

    internal fun assembleListCompanyDestination(
        context: Context,
        uri: Uri
    ): Intent {
        // Maps type "0", "1" and "2" to bookmarked, subscribed and hidden. Any other value, such
        // as "5" or "", and a missing parameter all fall back to BOOKMARKED.
        val type = uri.getQueryParameter("type")?.let {
            when (it) {
                "0" -> ListMode.BOOKMARKED
                "1" -> ListMode.SUBSCRIBED
                "2" -> ListMode.HIDDEN
                else -> ListMode.BOOKMARKED
            }
        } ?: ListMode.BOOKMARKED
        // The mode travels as the value's toString() text, so whatever reads the mode extra gets
        // text, not the ListMode itself.
        return assembleListItemDestination(context, type.toString())
    }

    private fun assembleListItemDestination(
        context: Context,
        mode: String
    ) = Intent(context, ListItemsActivity::class.java).apply {
        putExtra("mode", mode)
    }

    /**
     * The three static-content routes ignore the URI and differ only in which StaticContentPage
     * they pass.
     */
    internal fun assembleLegalAndRegulatory(
        context: Context,
        uri: Uri
    ) = assembleStaticContentDestination(context, LR_STATIC_CONTENT_PAGE)

    internal fun assemblePrivacyPolicyDestination(
        context: Context,
        uri: Uri
    ) = assembleStaticContentDestination(context, PP_STATIC_CONTENT_PAGE)

    internal fun assembleTermsAndConditionsDestination(
        context: Context,
        uri: Uri
    ) = assembleStaticContentDestination(context, TC_STATIC_CONTENT_PAGE)

    /**
     * Shared by the static routes: WebViewActivity receives the page object under the staticPage
     * extra.
     */
    private fun assembleStaticContentDestination(
        context: Context,
        page: StaticContentPage,
    ): Intent = Intent(context, WebViewActivity::class.java).apply {
        putExtra("staticPage", page)
    }

    /**
     * Reused by the virtual card, new virtual card and wallet paths; the mainExtraDestination
     * string tells MainActivity which section to show.
     */
    internal fun assembleCardDestination(
        context: Context,
        uri: Uri,
    ): Intent = Intent(context, MainActivity::class.java).apply {
        putExtra("mainExtraDestination", "cardDestination")
    }

    /**
     * Same mechanism as the card route, with vaultDestination as the section value.
     */
    internal fun assembleVaultDestination(
        context: Context,
        uri: Uri,
    ): Intent = Intent(context, MainActivity::class.java).apply {
        putExtra("mainExtraDestination", "vaultDestination")
    }

    /**
     * Reached for the offer path when cid is present but oid is not, since the first entry wins
     * when both are present. CompanyDeeplinkDestinationHandler picks the Intent.
     */
    internal fun assembleCompanyNativeOrWebDestination(
        context: Context,
        uri: Uri,
    ): Intent {
        return get<CompanyDeeplinkDestinationHandler>().getCompanyIntentByAmplitudeExperiment(context, uri)
    }

    internal fun assembleSearchDestination(
        context: Context,
        uri: Uri,
    ): Intent {
        // Serves both search paths; the search handler supplies the activity class and the extras.
        val searchDeeplink = get<SearchDeeplinkDestinationHandler>().getSearchDeeplink(uri)
        return Intent(context, searchDeeplink.intentClazz).apply {
            // Pairs are added in order, so a repeated key keeps its last value.
            searchDeeplink.params.forEach { keyValue ->
                putExtra(keyValue.first, keyValue.second)
            }
        }
    }

    internal fun assembleMapSearchDestination(
        context: Context,
        uri: Uri,
    ): Intent {
        return Intent(context, SearchActivity::class.java).apply {
            // Opens SearchActivity in map-only mode; the URI's query is not read.
            putExtra("isMapOnly", true)
        }
    }

    /**
     * Serves both marketing preference paths with an Intent built by
     * MyAccountDeeplinkDestinationHandler, ignoring context and URI.
     */
    internal fun assembleMarketingPreferencesDestination(
        context: Context,
        uri: Uri,
    ) = get<MyAccountDeeplinkDestinationHandler>().getMarketingDeeplinkIntent()

    internal fun assembleHelpDestination(
        context: Context,
        uri: Uri,
    ) = Intent(context, WebHelpActivity::class.java)

    /**
     * Its matcher requires both the url and external names, so both are present on this route,
     * though either may be empty.
     */
    internal fun assembleExternalUrlDestination(
        context: Context,
        uri: Uri,
    ): Intent {
        // A url with no host, such as a bare path, parses to a null host and so also counts as
        // another site; an empty url does not.
        val url = uri.getQueryParameter("url")
        // Only the app's own site opens inside the app; any other address goes to the browser.
        val otherSite = !url.isNullOrEmpty() && Uri.parse(url).host != context.getString(R.string.BASE_URL_HOST)
        // external is parsed with Kotlin's toBoolean, which is true only for "true" in any letter
        // case, so "yes" or "1" count as false. A url whose host differs from BASE_URL_HOST still
        // opens the browser even with external=false.
        return if (uri.getQueryParameter("external")?.toBoolean() == true || otherSite) {
            // ACTION_VIEW with the url as data lets the system pick an app to handle it.
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(uri.getQueryParameter("url"))
            }
        } else {
            // Also reached for an empty url, in which case the web view gets that empty string.
            Intent(context, WebViewActivity::class.java).apply {
                // The url also serves as the screen title.
                putExtra("webViewTitle", url)
                putExtra("webViewUrl", url)
            }
        }
    }
}
