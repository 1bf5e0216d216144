package co.uk.dormefen.androidduo.main.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.IncludedTitledNewsListWhiteBinding
import co.uk.dormefen.androidduo.main.home.viewmodel.HomeViewModel
import co.uk.dormefen.androidduo.main.seeall.viewmodel.SeeAllItemsViewModel
import co.uk.dormefen.androidduo.search.services.navigateToNewsActivity
import co.uk.dormefen.androidduo.services.screenWidth
import co.uk.dormefen.androidduo.uiutils.navigateSafe
import co.uk.dormefen.networkv4.globaldatas.news.News
import co.uk.dormefen.networkv4.globaldatas.news.NewsData
import co.uk.dormefen.networkv4.utils.FilteredString
import co.uk.dormefen.networkv4.utils.HTMLString
import co.uk.dormefen.networkv4.utils.Id
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class NewsItemsFragment : Fragment() {

    // view model
    private val homeViewModel: HomeViewModel by activityViewModel()
    /**
     * Activity-scoped, so the see-all screen reads the same instance that is filled here.
     */
    private val seeAllViewModel: SeeAllItemsViewModel by activityViewModel()

    // binding
    private lateinit var binding: IncludedTitledNewsListWhiteBinding

    // image characteristics
    private var imageWidth: Int = 0
    private var imageHeight: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = IncludedTitledNewsListWhiteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        calculateImageDimensions()

        // empty news items until the real ones arrive
        setUpNewsPlaceholders()

        // start observations
        homeViewModel.newsDataLive.observe(viewLifecycleOwner) { resolveNewsList(it.value) }
    }

    // calculate the image width and height - 3 units wide and 2 units high
    private fun calculateImageDimensions() {
        // we do the same thing as for list view holder binding - the cell will have padding -> the image is double  the margin less
        val pad = resources.getDimension(R.dimen.base_margin) * 2
        // then the screen width is indicative - we create 10 units on the screen and the width taken is 3 units for the item
        val unit = ((screenWidth() - pad) / 10).toInt()
        // For example, a 1080px screen with a 16px base margin gives pad 32, unit (1048 /
        // 10).toInt() = 104, so the image is 312 x 208.
        imageWidth = unit * 3
        imageHeight = unit * 2
    }

    // empty news items shown until the real ones arrive
    private fun setUpNewsPlaceholders() {
        // One shared placeholder fills all three slots so the layout binds before any data
        // arrives.
        val plh = NewsData(
            HTMLString(""),
            "",
            Id(0),
            "",
            FilteredString(""),
            ""
        )
        binding.newsItem1 = plh
        binding.newsItem2 = plh
        binding.newsItem3 = plh
    }

    // show real news items
    private fun resolveNewsList(news: List<NewsData>) {
        binding.title.text = getString(R.string.news_title)

        // Slots beyond the list size keep the placeholder and get no click listener. An empty list
        // changes only the title.
        if (news.isNotEmpty()) {
            binding.newsItem1 = news[0]
            // Each new emission sets a new listener, replacing the one bound to the older list.
            binding.newsItem1Field.containerNews.setOnClickListener { toNewsAction(news[0]) }
        }

        if (news.size > 1) {
            binding.newsItem2 = news[1]
            binding.newsItem2Field.containerNews.setOnClickListener { toNewsAction(news[1]) }
        }

        if (news.size > 2) {
            binding.newsItem3 = news[2]
            binding.newsItem3Field.containerNews.setOnClickListener { toNewsAction(news[2]) }
        }

        // this action is going to the see all items full page
        binding.seeAllLink.setOnClickListener {
            // The list is read from the live data when the link is tapped, not taken from this
            // emission, so the see-all page gets whatever value is current then. It is stored in
            // the shared view model before navigating so the destination can read it.
            seeAllViewModel.setNews(homeViewModel.newsDataLive.value as News)
            findNavController().navigateSafe(R.id.action_nav_home_to_seeAllItemsFragment)
        }
    }

    // open the news item
    private fun toNewsAction(news: NewsData) {
        navigateToNewsActivity(news, activity)
    }
}
