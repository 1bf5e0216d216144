/*
 * Top-level helpers that open the app's screens for companies, offers, news, item lists, web
 * pages, search categories and messages. Most come in pairs: one navigates through a NavController
 * action with a bundle, and the other starts the activity directly with the same extra keys, so
 * those keys must match across both forms and the receiving screens. Offer and message links join
 * the INTERNAL_DEEPLINK_HOST string resource with a path constant and ids. The suspend variants
 * instead pass a URL to InternalDestinationHandler, obtained from Koin, which turns it into an
 * Intent or null.
 */
package co.uk.dormefen.androidduo.search.services

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.extensions.putExtra
import co.uk.dormefen.androidduo.main.brazemessage.BrazeMessageActivity
import co.uk.dormefen.androidduo.main.companyoffer.CompanyOfferActivity
import co.uk.dormefen.androidduo.main.listitems.ListItemsActivity
import co.uk.dormefen.androidduo.main.message.MessageActivity
import co.uk.dormefen.androidduo.main.news.NewsActivity
import co.uk.dormefen.androidduo.search.SearchActivity
import co.uk.dormefen.androidduo.services.deeplink.InternalDestinationHandler
import co.uk.dormefen.androidduo.utils.StringUtils
import co.uk.dormefen.androidduo.webiew.WebViewActivity
import co.uk.dormefen.networkv4.globaldatas.news.NewsData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Path segments appended to INTERNAL_DEEPLINK_HOST; each ends in a slash, so ids follow it
 * directly.
 */
const val COMPANY_OFFER_PATH = "offerdetails/"
const val MESSAGE_PATH = "notifications/"

/**
 * Navigates through the NavController action first; if that throws, for instance when the current
 * destination lacks the action, it starts CompanyOfferActivity from the context instead, and with
 * no context nothing opens.
 */
fun handleNavigateToCompanyById(
    companyId: String,
    navController: NavController,
    context: Context? = null
) {
    try {
        navController.navigate(
            R.id.to_companyOfferActivity,
            bundleOf("companyId" to companyId)
        )
    } catch (e : Exception) {
        context?.apply {
            ContextCompat.startActivity(this, Intent(this, CompanyOfferActivity::class.java).also {
                it.putExtra("companyId", companyId)
            }, null)
        }
    }
}

fun handleNavigateToCompanyById(companyId: String, activity : FragmentActivity) {
    activity.startActivity(Intent(activity, CompanyOfferActivity::class.java).also {
        it.putExtra("companyId", companyId)
    })
}

/**
 * Opens the company page of the company that holds the offer; the company is looked up by the
 * offer id.
 */
fun handleNavigateToCompanyByOfferId(offerId: String, navController: NavController) {
    navController.navigate(
        R.id.to_companyOfferActivity,
        bundleOf("offerId" to offerId)
    )
}

/**
 * Opens the offer itself: the company page of its company, then the offer through the internal
 * deep link that generateNavigationIntentToOffer builds.
 */
fun handleNavigateToOfferById(offerId: String, navController: NavController) {
    // For offer id 55 the link is the host value followed by offerdetails/55/, with no company id
    // after it, unlike generateNavigationIntentToOffer.
    val link = StringUtils.getStringRes("INTERNAL_DEEPLINK_HOST") + COMPANY_OFFER_PATH + offerId + "/"
    navController.navigate(
        R.id.to_companyOfferActivity,
        bundleOf("offerId" to offerId, "toOffer" to link)
    )
}

/**
 * Opens the news article, passed whole so that it is not fetched again. Nothing happens without
 * an activity.
 */
fun navigateToNewsActivity(news: NewsData, activity: FragmentActivity?) {
    activity?.startActivity(Intent(activity, NewsActivity::class.java).also {
        it.putExtra(NewsActivity.NEWS_BUNDLE_PARAM, news)
    })
}

suspend fun handleNavigationToCompanyByURL(url: String?): Intent? {
    // A throwaway KoinComponent lets inject() be used outside a Koin-aware class; the handler is
    // resolved when value is read.
    val deepLinkHandler = object : KoinComponent {
        val value: InternalDestinationHandler by inject()
    }.value
    return deepLinkHandler.getDeeplinkIntent(url)
}

suspend fun handleNavigationToCompanyById(companyId: String?, offerId : String? = ""): Intent? {

    // Adds cid and oid query parameters to the company_web_path resource, so companyId 42 with the
    // default offerId gives cid=42&oid=, then resolves the link the same way as
    // handleNavigationToCompanyByURL.
    val link = Uri.parse(StringUtils.getStringRes("company_web_path")).buildUpon()
        .appendQueryParameter("cid",companyId)
        .appendQueryParameter("oid",offerId)
        .toString()

    val deepLinkHandler = object : KoinComponent {
        val value: InternalDestinationHandler by inject()
    }.value
    return deepLinkHandler.getDeeplinkIntent(link)
}

fun generateNavigationIntentToOffer(offerId : String, companyId: String?, context : Context): Intent {
    // A null companyId adds nothing: offer 55 gives the host plus offerdetails/55/, while company
    // 7 gives the host plus offerdetails/55/7.
    val link = StringUtils.getStringRes("INTERNAL_DEEPLINK_HOST") + COMPANY_OFFER_PATH + offerId + "/" + (companyId ?: "")
    return Intent(context, CompanyOfferActivity::class.java).also {
        it.putExtra("toOffer", link)
    }
}

fun handleNavigateToListOfItems(mode: String, navController: NavController) {
    navController.navigate(
        R.id.to_listOfItemWithImage,
        bundleOf("mode" to mode)
    )
}

fun handleNavigateToListOfItems(mode: String, activity: FragmentActivity) {
    activity.startActivity(Intent(activity, ListItemsActivity::class.java).also {
        it.putExtra("mode", mode)
    })
}

fun navigateToWeb (title : String, url : String, activity : Activity) {
    activity.startActivity(Intent(activity, WebViewActivity::class.java).also {
        it.putExtra("webViewTitle", title)
        it.putExtra("webViewUrl", url)
    })
}

/**
 * Opens the web page through the given navigation action of the current destination.
 */
fun navigateToWeb(title: String, url: String, navController: NavController, actionId: Int) {
    navController.navigate(
        actionId,
        bundleOf("webViewTitle" to title, "webViewUrl" to url)
    )
}

fun navigateToSearchCategory (categoryId : String, activity: FragmentActivity) {
    activity.startActivity(Intent(activity, SearchActivity::class.java).also {
        it.putExtra("cat", categoryId)
    })
}

fun generateInternalDeeplinkIntentToMessage(messageId : String, context : Context, isHybrid : Boolean = false): Intent {
    val link = StringUtils.getStringRes("INTERNAL_DEEPLINK_HOST") + MESSAGE_PATH + messageId
    // isHybrid picks BrazeMessageActivity, otherwise MessageActivity; both receive the same
    // messageDeeplink extra, e.g. the host plus notifications/12.
    return Intent(context, if (isHybrid) BrazeMessageActivity::class.java else MessageActivity::class.java).also {
        it.putExtra("messageDeeplink", link)
    }
}
