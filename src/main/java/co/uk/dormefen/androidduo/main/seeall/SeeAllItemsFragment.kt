/*
 * Shows a "see all" screen for whichever kind of content the activity-scoped view model holds:
 * group items, flexible items or news. The one items_list RecyclerView gets a matching adapter,
 * layout manager and decoration. It also gets a touch listener that maps a tapped position back to
 * the item at the same index in the list the adapter shows. Taps go to a company page, a
 * flexible-list activity or a news activity. Each setup method calls requireView(), so it only
 * runs once the view exists.
 */
package co.uk.dormefen.androidduo.main.seeall

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.AnalyticsParameter
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.extensions.putExtra
import co.uk.dormefen.androidduo.globaldatas.homepage.filterFlexibleItems
import co.uk.dormefen.androidduo.main.flexible.FlexibleActivity
import co.uk.dormefen.androidduo.main.home.adapter.FlexiblesAdapter
import co.uk.dormefen.androidduo.main.home.adapter.GroupSmallItemAdapter
import co.uk.dormefen.androidduo.main.home.adapter.SeeAllNewsAdapter
import co.uk.dormefen.androidduo.main.seeall.viewmodel.SeeAllItemsViewModel
import co.uk.dormefen.androidduo.search.services.handleNavigateToCompanyByOfferId
import co.uk.dormefen.androidduo.search.services.navigateToNewsActivity
import co.uk.dormefen.androidduo.uiutils.BaseRecyclerViewItemTouchListener
import co.uk.dormefen.androidduo.uiutils.CardViewRecyclerViewItemTouchListener
import co.uk.dormefen.androidduo.uiutils.GridLayoutSpacingDecorationRV
import co.uk.dormefen.networkv4.globaldatas.homepage.FlexibleData
import co.uk.dormefen.networkv4.globaldatas.homepage.GroupItem
import co.uk.dormefen.networkv4.globaldatas.news.NewsData

import org.koin.androidx.viewmodel.ext.android.activityViewModel

import unnamed.DividerLineItemDecoration

/**
 * Passed as widthPercentage to both grid adapters, so group and flexible cells share the same
 * sizing value.
 */
private const val WIDTH_PERCENTAGE = .45f

class SeeAllItemsFragment : Fragment() {

    /**
     * Scoped to the host activity, so the content chosen there is what this fragment reads.
     */
    private val viewModel: SeeAllItemsViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_see_all_items, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The checks run in this order, so group wins over flexible, and flexible wins over news.
        // If none match, the list gets no adapter and stays empty.
        when {
            viewModel.isGroupData() -> {
                setGroupRV()
            }
            viewModel.isFlexibleData() -> {
                setFlexibleRV()
            }
            viewModel.isNewsData() -> {
                setNewsRV()
            }
        }
    }

    private fun setGroupRV() {
        val groupItems = viewModel.getGroup()?.items as List<GroupItem>

        requireView().findViewById<RecyclerView>(R.id.items_list).apply {

            adapter = GroupSmallItemAdapter(groupItems, widthPercentage = WIDTH_PERCENTAGE)
            layoutManager = GridLayoutManager(requireContext(), 2)
            // The span count of 2 matches the two columns of the GridLayoutManager above.
            addItemDecoration(GridLayoutSpacingDecorationRV(requireContext(), R.dimen.small_base_margin, 2))

        }

        val rvGroup = requireView().findViewById<RecyclerView>(R.id.items_list)
        // The items are read from the view model a second time. Tap positions only line up with
        // the adapter if both reads return the same list.
        rvGroup.addOnItemTouch(viewModel.getGroup()?.items as List<GroupItem>, ::toCompanyPageClick)
    }

    private fun setFlexibleRV() {
        val flexible = viewModel.getFlexible()!!

        requireView().findViewById<RecyclerView>(R.id.items_list).apply {

            adapter = FlexiblesAdapter(flexible.filterFlexibleItems(), widthPercentage = WIDTH_PERCENTAGE)
            layoutManager = GridLayoutManager(requireContext(), 2)
            addItemDecoration(GridLayoutSpacingDecorationRV(requireContext(), R.dimen.small_base_margin, 2))

        }

        val rvFlexible = requireView().findViewById<RecyclerView>(R.id.items_list)
        // filterFlexibleItems() runs again here. Positions match the adapter only if it yields the
        // same items in the same order as the call above.
        rvFlexible.addOnItemTouch(flexible.filterFlexibleItems(), ::toFlexibleListPageClick)
    }

    private fun setNewsRV() {
        val news = viewModel.getNews()!!

        // getDimension returns pixels as a float. The adapter gets it truncated by toInt().
        val gridSpacing = resources.getDimension(R.dimen.base_margin)
        val newsList = news.value
        requireView().findViewById<RecyclerView>(R.id.items_list).apply {
            adapter = SeeAllNewsAdapter(newsList, gridSpacing.toInt())
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(DividerLineItemDecoration(requireContext()))
        }

        val containerConstraintLayout = requireView().findViewById<ConstraintLayout>(R.id.container)
        // Only the news layout sets a background colour on the container. The grid layouts keep
        // the layout's default.
        containerConstraintLayout.setBackgroundColor(resources.getColor(R.color.base_item_background))

        val rvNews = requireView().findViewById<RecyclerView>(R.id.items_list)
        rvNews.addOnItemTouch(news.value, ::toNewsListPageClick)
    }

    private fun toCompanyPageClick(groupItem: GroupItem) {
        // Navigation is by the offer id string through this fragment's NavController.
        handleNavigateToCompanyByOfferId(groupItem.offerId.asString, findNavController())
    }

    private fun toFlexibleListPageClick(flexibleData: FlexibleData) {
        // The event is logged before the activity check, so it is recorded even if the fragment is
        // detached and nothing opens.
        logEvent(
            AnalyticsEvent.FlexibleList,
            AnalyticsParameter.Name to flexibleData.title.asString
        )
        // If the fragment is not attached to an activity, the tap does nothing beyond the logging
        // above.
        activity?.let {
            val intent = Intent(it, FlexibleActivity::class.java)
            intent.putExtra("BUNDLE_FLEXIBLE_DATA", flexibleData)
            startActivity(intent)
        }
    }

    private fun toNewsListPageClick(newsData: NewsData) {
        navigateToNewsActivity(newsData, activity)
    }

    /**
     * Binds a plain click at an adapter position to the item at that index in items. Long clicks
     * are ignored.
     */
    private fun <T> RecyclerView.addOnItemTouch(items: List<T>, action: (T) -> Unit) {

        addOnItemTouchListener(
            CardViewRecyclerViewItemTouchListener(
                this,
                object : BaseRecyclerViewItemTouchListener.ClickListener {
                    override fun onClick(view: View, position: Int) {
                        // This indexes items directly, so items must have the adapter's size and
                        // order.
                        action(items[position])
                    }

                    override fun onLongClick(view: View, position: Int) {}
                }
            )
        )
    }
}
