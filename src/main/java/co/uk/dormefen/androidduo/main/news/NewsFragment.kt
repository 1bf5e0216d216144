/*
 * Shows one news item taken from the activity-scoped NewsViewModel and turns taps on links inside
 * its text into navigation, each logged to analytics with the item's nid and title. onCreateView
 * inflates the binding. onViewCreated then reads the item, stores it in news, logs a view event,
 * passes its image path to NavigationViewModel, binds it and installs a TextViewLinkHandler. That
 * handler calls back into the three search callbacks and the two function references for web and
 * email links. news is set only when the view model returned data, so the callbacks that read it
 * depend on onViewCreated having found an item.
 */
package co.uk.dormefen.androidduo.main.news

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.AnalyticsParameter
import co.uk.dormefen.androidduo.analytics.AnalyticsParameter.NID
import co.uk.dormefen.androidduo.analytics.AnalyticsParameter.Posted
import co.uk.dormefen.androidduo.analytics.AnalyticsParameter.Title
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.databinding.FragmentNewsBinding
import co.uk.dormefen.networkv4.globaldatas.news.NewsData
import co.uk.dormefen.androidduo.main.news.viewmodel.NewsViewModel
import co.uk.dormefen.androidduo.main.shared.NavigationViewModel
import co.uk.dormefen.androidduo.search.services.handleNavigateToCompanyById
import co.uk.dormefen.androidduo.search.services.navigateToWeb
import co.uk.dormefen.androidduo.uiutils.TextViewLinkHandler
import co.uk.dormefen.androidduo.uiutils.navigateSafe
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class NewsFragment : Fragment(), TextViewLinkHandler.ActionListener {

    /**
     * Scoped to the hosting activity, so the item is the one another screen placed in this shared
     * instance.
     */
    private val viewModel by activityViewModel<NewsViewModel>()
    private val navigationViewModel by activityViewModel<NavigationViewModel>()
    private lateinit var binding: FragmentNewsBinding
    /**
     * Reading this before onViewCreated assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var news: NewsData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentNewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When no item is available, nothing is bound, logged or made clickable.
        viewModel.getNewsData()?.let {
            news = it
            logEvent(AnalyticsEvent.News, NID to news.nid.asInt, Title to news.title.asString, Posted to news.date)
            navigationViewModel.navigateToNews("news/${viewModel.getNewsData()?.image}")

            binding.news = viewModel.getNewsData()
            // Link clicks in the news text are routed back to this fragment
            binding.newsText.movementMethod = TextViewLinkHandler(
                requireContext(),
                this,
                ::toWebView,
                ::toEmail
            )
        }
    }

    override fun onCompanySearch(companyId: String) {
        logEvent(AnalyticsEvent.NewsDeeplinkCompany, NID to news.nid.asInt, Title to news.title.asString, AnalyticsParameter.CID to companyId)
        handleNavigateToCompanyById(companyId, findNavController())
    }

    override fun onSearchTerm(term: String) {
        findNavController().navigateSafe(
            R.id.home_to_searchActivity,
            bundleOf("searchTerm" to term)
        )
    }

    /**
     * The id arrives as text and is sent as an Int, so a non-numeric id makes toInt throw
     * NumberFormatException.
     */
    override fun onCategorySearch(categoryId: String) {
        logEvent(AnalyticsEvent.NewsDeeplinkCategory, NID to news.nid.asInt, Title to news.title.asString, AnalyticsParameter.CatID to categoryId)
        findNavController().navigateSafe(
            R.id.home_to_searchActivity,
            bundleOf("categoriesArray" to categoryId.toInt())
        )
    }

    private fun toWebView(url: String) {
        logEvent(AnalyticsEvent.NewsDeeplinkURL, NID to news.nid.asInt, Title to news.title.asString, AnalyticsParameter.URL to url)
        // The url is passed twice to navigateToWeb.
        navigateToWeb(
            url,
            url,
            findNavController(),
            R.id.home_to_webViewActivity
        )
    }

    /**
     * Only url feeds the intent; email is used just for the analytics event.
     */
    private fun toEmail(url: String, email: String) {
        logEvent(AnalyticsEvent.NewsDeeplinkEmail, NID to news.nid.asInt, Title to news.title.asString, AnalyticsParameter.Email to email)
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.type = "message/rfc822"
        emailIntent.data = Uri.parse(url)
        // Throws ActivityNotFoundException if no installed app accepts the intent.
        startActivity(emailIntent)
    }
}
