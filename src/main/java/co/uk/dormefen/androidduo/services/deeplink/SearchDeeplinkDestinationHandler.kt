/*
 * Turns incoming search and category deeplinks into launch targets, routing each to a web or a
 * native activity by feature flag and experiment checks. getSearchDeeplink reads the flag state
 * once and turns the URI's query into key/value pairs. It then either packs those pairs into one
 * deeplink extra for the web activity or passes them unchanged to the native one.
 * getCategoryDeeplinkIntent builds an intent only when the web category experiment is on.
 */
package co.uk.dormefen.androidduo.services.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.search.ISearchActivity
import co.uk.dormefen.androidduo.search.SearchActivity
import co.uk.dormefen.androidduo.search.WebCategoryActivity
import co.uk.dormefen.androidduo.search.WebSearchActivity
import co.uk.dormefen.androidduo.search.services.FeatureFlagService
import co.uk.dormefen.androidduo.services.amplitude.experiment.IAmplitudeExpVariantService
import co.uk.dormefen.androidduo.utils.ContextApiProvider
import co.uk.dormefen.corecommon.utils.PathWithQueryAdapter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SearchDeeplinkDestinationHandler : KoinComponent {

    private val featureFlagService: FeatureFlagService by inject()
    private val experimentService: IAmplitudeExpVariantService by inject()
    private val context: ContextApiProvider by inject()

    fun getSearchDeeplink(uri: Uri): IntentConstructor {
        val isSearchWebVersion = isWebSearchEnabled()

        // With no path there are no parameters to carry, so only the activity class chosen by the
        // flags is returned.
        val path = uri.path ?: return IntentConstructor(getClassByFeature(isSearchWebVersion))

        val deeplinkPath = context.getString(R.string.search_path)

        // Links on the new search path carry the term as q, which is renamed to search, and
        // openmethod and type are both set to 1; for example, ?q=shoes becomes search=shoes,
        // openmethod=1, type=1, and a missing q gives an empty term.
        val deeplinkParams: List<Pair<String, String>> = if (path.contains(context.getString(R.string.new_search_path))) {
            listOf(
                Pair(SEARCH_TERM_QUERY_KEY, uri.getQueryParameter(NEW_SEARCH_TERM_QUERY_KEY) ?: ""),
                Pair(OPEN_METHOD_QUERY_KEY, DEFAULT_VALUE),
                Pair(TYPE_QUERY_KEY, DEFAULT_VALUE),
            )
        } else {
            // Other links keep every query parameter under its own name, with an empty string for
            // any parameter that has no value.
            uri.queryParameterNames.map { it to (uri.getQueryParameter(it) ?: "") }
        }

        return if (isSearchWebVersion) {
            // The web activity gets a single extra, deeplink, holding the search path with the
            // parameters appended as a query string.
            IntentConstructor(
                WebSearchActivity::class.java,
                listOf("deeplink" to PathWithQueryAdapter.adapt(deeplinkPath, deeplinkParams)),
            )
        } else {
            IntentConstructor(SearchActivity::class.java, deeplinkParams.toList())
        }
    }

    private fun getClassByFeature(isWeb: Boolean): Class<out ISearchActivity> {
        return if (isWeb) {
            WebSearchActivity::class.java
        } else {
            SearchActivity::class.java
        }
    }

    private fun isWebSearchEnabled(): Boolean {
        // Web search needs both the remote boolean flag and the hybrid-search treatment variant;
        // if either is false, the native activity is used.
        return featureFlagService.getBoolFlagValue("showWebSearchContent_Android") &&
            experimentService.isTreatmentVariant("hybrid-search")
    }

    fun getCategoryDeeplinkIntent(context: Context, uri: Uri) : Intent? {
        val categoryId = uri.getQueryParameter("id")
        // Returns null when the category experiment is off; the id extra is null when the URI has
        // no id parameter.
        return if(isWebCategoryEnabled()){
            Intent(context, WebCategoryActivity::class.java).apply { putExtra("id", categoryId) }
        } else {
            null
        }
    }

    private fun isWebCategoryEnabled(): Boolean {
        // Either the treatment variant or the enabled state of the same experiment key turns on
        // web category pages.
        return experimentService.isTreatmentVariant(CATEGORY_PAGE_FEATURE_FLAG) ||
                experimentService.isEnabled(CATEGORY_PAGE_FEATURE_FLAG)
    }

    companion object {
        private const val SEARCH_TERM_QUERY_KEY = "search"
        private const val NEW_SEARCH_TERM_QUERY_KEY = "q"
        private const val OPEN_METHOD_QUERY_KEY = "openmethod"
        private const val TYPE_QUERY_KEY = "type"

        private const val DEFAULT_VALUE = "1"

        private const val CATEGORY_PAGE_FEATURE_FLAG = "modern-category-pages-hybrid"
    }
}
