/*
 * Displays one news article, taken either as a serialized extra or loaded by id through the view
 * model, and finishes at once when neither extra is present. Both routes end in newsLiveData, and
 * all rendering happens in its observer. Link taps in the article body go through
 * TextViewLinkHandler to toWebView or toEmail. The ActionListener callbacks open company or search
 * screens. Every handler except onSearchTerm first logs an analytics event with the loaded
 * article, and skips logging while no article is loaded yet.
 */
package co.uk.dormefen.androidduo.main.news

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Size
import androidx.lifecycle.lifecycleScope
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.AnalyticsParameter
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.databinding.ActivityNewsBinding
import co.uk.dormefen.androidduo.extensions.getJsonExtra
import co.uk.dormefen.androidduo.extensions.onBackPressedCallback
import co.uk.dormefen.androidduo.main.news.viewmodel.NewsViewModel
import co.uk.dormefen.androidduo.search.SearchActivity
import co.uk.dormefen.androidduo.search.services.handleNavigationToCompanyById
import co.uk.dormefen.androidduo.search.services.navigateToWeb
import co.uk.dormefen.androidduo.services.amplitude.experiment.IAmplitudeExpVariantService
import co.uk.dormefen.androidduo.services.screenWidth
import co.uk.dormefen.androidduo.uiutils.ActionListener
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import co.uk.dormefen.androidduo.uiutils.TextViewLinkHandler
import co.uk.dormefen.androidduo.uiutils.alertError
import co.uk.dormefen.androidduo.uiutils.setNetworkImageToView
import co.uk.dormefen.networkv4.globaldatas.news.NewsData
import dev.androidbroadcast.vbpd.internal.findRootView
import dev.androidbroadcast.vbpd.viewBindingActivityWithCallbacks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewsActivity : BaseActivity(R.layout.activity_news), ActionListener {

    private val newsViewModel by viewModel<NewsViewModel>()

    private val binding by viewBindingActivityWithCallbacks { ActivityNewsBinding.bind(it.findRootView()) }

    private val experimentService: IAmplitudeExpVariantService by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Use the full article when it is passed in, otherwise load it by id
        intent.getJsonExtra(NEWS_BUNDLE_PARAM, NewsData::class.java)?.let {
            // postValue delivers asynchronously, and the observer registered later in onCreate
            // still receives the latest value.
            newsViewModel.newsLiveData.postValue(it)
        } ?: intent.getStringExtra(NEWS_ID_BUNDLE_PARAM)?.let {
            // The error callback is wrapped in runOnUiThread so the alert is shown on the main
            // thread whichever thread invokes it. Dismissing the alert closes the screen.
            newsViewModel.getNewsData(it) {
                runOnUiThread { alertError(null) { finish() } }
            }
        } ?: run {
            // The early return keeps the back callback and the observer from being registered on
            // an activity that is already finishing.
            finish()
            return
        }

        // Back navigation only finishes this activity, with no other cleanup.
        onBackPressedCallback(this) { finish() }

        observeNewsData()
    }

    /**
     * Each emission reruns the whole render, so a second value fully replaces the first article,
     * and logs the view event again.
     */
    private fun observeNewsData() {
        newsViewModel.newsLiveData.observe(this@NewsActivity) { item ->

            // Log event
            logEvent(
                AnalyticsEvent.News,
                AnalyticsParameter.NID to item.nid.asInt,
                AnalyticsParameter.Title to item.title.asString,
                AnalyticsParameter.Posted to item.date
            )

            // The backdrop keeps a 3:2 ratio using integer division. A width of 1080 gives a
            // height of 720, and a width of 1000 gives 333 * 2 = 666.
            binding.newsBackdrop.setNetworkImageToView(
                item,
                Size(screenWidth(), (screenWidth() / 3) * 2)
            )
            binding.newsLayout.newsDetailsLabel.text = item.title.asString
            binding.newsLayout.newsDateLabel.text = item.formattedDate
            binding.newsLayout.newsText.text = item.HTMLBody
            // Tapped links are routed to toWebView for web addresses and to toEmail for mail
            // links, rather than to the default handling.
            binding.newsLayout.newsText.movementMethod =
                TextViewLinkHandler(
                    this,
                    ::toWebView,
                    ::toEmail,
                )
            // This is set on every emission, and each call replaces the previous listener.
            binding.newsToolbar.setNavigationOnClickListener { onBackPressed() }
        }
    }

    override fun onCompanySearch(companyId: String) {
        // Log event
        newsViewModel.newsLiveData.value?.let {
            logEvent(
                AnalyticsEvent.NewsDeeplinkCompany,
                AnalyticsParameter.NID to it.nid.asInt,
                AnalyticsParameter.Title to it.title.asString,
                AnalyticsParameter.CID to companyId
            )
        }

        // The company lookup runs on the IO dispatcher. Only the activity start returns to Main. A
        // null intent means nothing is opened.
        lifecycleScope.launch(Dispatchers.IO) {

            val intent = handleNavigationToCompanyById(companyId)
            withContext(Dispatchers.Main) {
                intent?.let { startActivity(it) }
            }
        }
    }

    override fun onSearchTerm(term: String) {
        // Unlike the other handlers, this one opens search without logging an event.
        val intent = Intent(this, SearchActivity::class.java)
        intent.putExtra("search", term)
        startActivity(intent)
    }

    override fun onCategorySearch(categoryId: String) {

        // Log event
        newsViewModel.newsLiveData.value?.let {
            logEvent(
                AnalyticsEvent.NewsDeeplinkCategory,
                AnalyticsParameter.NID to it.nid.asInt,
                AnalyticsParameter.Title to it.title.asString,
                AnalyticsParameter.CatID to categoryId
            )
        }

        // The category id is passed under the "cat" key, while free-text terms use the "search"
        // key.
        val intent = Intent(this, SearchActivity::class.java)
        intent.putExtra("cat", categoryId)
        startActivity(intent)
    }

    private fun toWebView(url: String) {

        // Log event
        newsViewModel.newsLiveData.value?.let {
            logEvent(
                AnalyticsEvent.NewsDeeplinkURL,
                AnalyticsParameter.NID to it.nid.asInt,
                AnalyticsParameter.Title to it.title.asString,
                AnalyticsParameter.URL to url
            )
        }

        // The event is logged before navigation, so it is recorded even if opening the page fails.
        navigateToWeb(url, url, this)
    }

    private fun toEmail(url: String, email: String) {

        // Log event
        newsViewModel.newsLiveData.value?.let {
            logEvent(
                AnalyticsEvent.NewsDeeplinkEmail,
                AnalyticsParameter.NID to it.nid.asInt,
                AnalyticsParameter.Title to it.title.asString,
                AnalyticsParameter.Email to email
            )
        }

        // The address to write to comes from the tapped link url. The email argument is used only
        // for logging.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.type = "message/rfc822"
        intent.data = Uri.parse(url)

        startActivity(intent)
    }

    companion object {
        /**
         * The caller supplies one of these two keys, and the full article takes priority over the
         * id.
         */
        const val NEWS_BUNDLE_PARAM = "newsData"
        const val NEWS_ID_BUNDLE_PARAM = "newsId"
    }
}
