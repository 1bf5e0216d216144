/*
 * Shows one group of flexible items from the activity-scoped FlexibleViewModel as a list under a
 * title and intro, with a button that expands or collapses that header text. onCreate reads the
 * group name from the arguments. onViewCreated then reads the view model's current value once,
 * passes its nav title and image to NavigationViewModel, builds the visible item list and binds
 * it. A touch listener uses the same list to turn a tapped position back into its item, logs an
 * analytics event tagged with the group name, and navigates according to the item's mode.
 */
package co.uk.dormefen.androidduo.main.flexible

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.AnalyticsParameter
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.networkv4.globaldatas.homepage.FlexibleDataItem
import co.uk.dormefen.networkv4.globaldatas.homepage.FlexibleItemMode
import co.uk.dormefen.androidduo.main.flexible.adapter.FlexibleItemsAdapter
import co.uk.dormefen.androidduo.main.flexible.viewmodel.FlexibleViewModel
import co.uk.dormefen.androidduo.main.shared.NavigationViewModel
import co.uk.dormefen.androidduo.search.services.handleNavigateToCompanyById
import co.uk.dormefen.androidduo.search.services.handleNavigateToOfferById
import co.uk.dormefen.androidduo.search.services.navigateToWeb
import co.uk.dormefen.androidduo.uiutils.BaseRecyclerViewItemTouchListener
import co.uk.dormefen.androidduo.uiutils.CardViewRecyclerViewItemTouchListener
import co.uk.dormefen.androidduo.uiutils.VerticalSpacingDecorationRV
import co.uk.dormefen.androidduo.utils.canShowDebugItems
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class FlexibleFragment : Fragment() {

    /**
     * Scoped to the activity, so navigation title and image changes made here reach the hosting
     * activity's shared state.
     */
    private val navigationViewModel: NavigationViewModel by activityViewModel()
    /**
     * Set in onCreate, which runs before any click, so logEvent can read it without an
     * initialisation error.
     */
    private lateinit var groupName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment's onCreateOptionsMenu would not be called, so the logout item
        // would stay visible.
        setHasOptionsMenu(true)
        // requireArguments throws if the fragment was created without arguments; a bundle lacking
        // the key gives an empty group name instead.
        groupName = requireArguments().getString(BUNDLE_KEY_GROUP_NAME, "")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The safe call leaves the menu unchanged when it has no logout item.
        menu.findItem(R.id.action_logout)?.isVisible = false
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Initialise the flexible view model.
     */
    private val flexibleViewModel: FlexibleViewModel by activityViewModel()

    /**
     * Inflate the main fragment view; [setUpFlexiblesList] and [setUpShowSubtitleAmount] are called
     * after view creation.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_flexibles, container, false)

    /**
     * requireView is only valid once the view exists, which is why list and header setup run here
     * rather than in onCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpFlexiblesList()
        setUpShowSubtitleAmount()
    }

    /**
     * Finds the [show_more_less_button] id, once clicked, check maxLines of the [flexible_subtitle] id.
     * If set to two, re set the maxLines of the [flexible_subtitle] and [flexible_title] to 50 - this
     * will dynamically change depending on the length of the subtitle string.
     * Else, set the maxLines to two and one.
     */
    private fun setUpShowSubtitleAmount() {
        // The subtitle's maxLines doubles as the toggle state: 2 means collapsed, and any other
        // value is treated as expanded, so one tap on an expanded header sets maxLines to 2 for
        // the subtitle and 1 for the title.
        requireView().findViewById<TextView>(R.id.show_more_less_button)
            .setOnClickListener {
                if (requireView().findViewById<TextView>(R.id.flexible_subtitle).maxLines == 2) {
                    requireView().findViewById<TextView>(R.id.flexible_subtitle).maxLines = 50
                    requireView().findViewById<TextView>(R.id.flexible_title).maxLines = 50
                    requireView().findViewById<TextView>(R.id.show_more_less_button)
                        .text = getString(R.string.flexibles_show_less)
                } else {
                    requireView().findViewById<TextView>(R.id.flexible_subtitle).maxLines = 2
                    requireView().findViewById<TextView>(R.id.flexible_title).maxLines = 1
                    requireView().findViewById<TextView>(R.id.show_more_less_button)
                        .text = getString(R.string.flexibles_show_more)
                }
            }
    }

    /**
     * If the random flag is true, shuffle the array. Hidden items are removed unless debug items can be shown.
     * Set the recycler view items using the [FlexibleItemsAdapter],
     * and add the [VerticalSpacingDecorationRV] to the recyclerView with the defined vertical spacing.
     * Call [addOnFlexibleItemTouch] to execute the logic executed when clicking on an item.
     */
    private fun setUpFlexiblesList() {
        // The value is read once, not observed; if it is still null, the title, subtitle and
        // adapter stay unset and no touch listener is added.
        flexibleViewModel.flexibleLiveData.value?.let { flexibleList ->

            navigationViewModel.navigateToFlexible(
                flexibleList.navTitle.asString,
                flexibleList.imageDetail
            )

            // toMutableList gives a separate copy, so the shuffle and filter below leave the view
            // model's list untouched.
            var listItems = flexibleList.items.toMutableList()

            // The shuffle runs on every view creation, so a random group can appear in a new order
            // each time the screen is shown.
            if (flexibleList.random) listItems.shuffle()

            // Hidden items are dropped after the shuffle; for example five items with two marked
            // hide leave three rows, unless debug items are allowed.
            if (!canShowDebugItems()) {
                listItems = listItems.filterNot { it.hide }.toMutableList()
            }

            // The adapter and the touch listener get the same listItems instance, so a row
            // position indexes the item the user actually sees.
            val flexibleAdapter =
                FlexibleItemsAdapter(listItems)
            val recyclerView = requireView().findViewById<RecyclerView>(R.id.flexible_items_rv)

            requireView().findViewById<RecyclerView>(R.id.flexible_items_rv).adapter =
                flexibleAdapter

            requireView().findViewById<TextView>(R.id.flexible_title).text =
                flexibleList.title.asString

            requireView().findViewById<TextView>(R.id.flexible_subtitle).text =
                flexibleList.intro.asString

            // Row spacing comes from the small_base_margin dimension resource.
            requireView().findViewById<RecyclerView>(R.id.flexible_items_rv)
                .addItemDecoration(
                    VerticalSpacingDecorationRV(
                        requireContext(),
                        R.dimen.small_base_margin
                    )
                )


            addOnFlexibleItemTouch(listItems, recyclerView)
        }
    }

    /**
     * On a flexible item clicked, handle either a link, offer, or a company. This depends on the mode
     * of the clicked item.
     * Offer = [handleNavigateToOfferById]
     * Company = [handleNavigateToCompanyByOfferId]
     * Link = [navigateToWeb]
     */
    private fun addOnFlexibleItemTouch(flexibleList: List<FlexibleDataItem>, rv: RecyclerView) {
        rv.addOnItemTouchListener(
            CardViewRecyclerViewItemTouchListener(rv,
                object : BaseRecyclerViewItemTouchListener.ClickListener {
                    override fun onClick(view: View, position: Int) {
                        // The position reported by the listener indexes the filtered, shuffled
                        // list, not the view model's original order.
                        val item = flexibleList[position]

                        // Logging happens before navigation, so the event is recorded even though
                        // the tap leaves this screen.
                        logEvent(item)

                        when (item.mode) {
                            FlexibleItemMode.COMPANY -> navigateToCompany(item)

                            FlexibleItemMode.OFFER -> navigateToOffer(item)

                            // URL items open through the web navigation helper, which uses the
                            // item title and the home_to_webViewActivity action.
                            FlexibleItemMode.URL -> navigateToWeb(
                                item.title.asString,
                                item.url,
                                findNavController(),
                                R.id.home_to_webViewActivity
                            )
                        }
                    }

                    // Long presses are deliberately ignored.
                    override fun onLongClick(view: View, position: Int) {
                    }
                })
        )
    }

    /**
     * Every event carries the group name; company events add the cid and the title as company
     * name, offer events also add the oid and the subtitle as offer name, and URL events send the
     * url and the title.
     */
    private fun logEvent(item: FlexibleDataItem) {
        when (item.mode) {
            FlexibleItemMode.COMPANY -> {
                logEvent(
                    AnalyticsEvent.FlexibleItemCompany,
                    AnalyticsParameter.Name to groupName,
                    AnalyticsParameter.CID to item.cid.asInt,
                    AnalyticsParameter.CompanyName to item.title.asString,
                )
            }

            FlexibleItemMode.OFFER -> {
                logEvent(
                    AnalyticsEvent.FlexibleItemOffer,
                    AnalyticsParameter.Name to groupName,
                    AnalyticsParameter.CID to item.cid.asInt,
                    AnalyticsParameter.OID to item.oid.asInt,
                    AnalyticsParameter.CompanyName to item.title.asString,
                    AnalyticsParameter.OfferName to item.subtitle.asString,
                )
            }

            FlexibleItemMode.URL -> {
                logEvent(
                    AnalyticsEvent.FlexibleItemURL,
                    AnalyticsParameter.Name to groupName,
                    AnalyticsParameter.URL to item.url,
                    AnalyticsParameter.URLName to item.title.asString,
                )
            }
        }
    }

    /**
     * The offer id is passed as a string here, while analytics logs it as an int.
     */
    private fun navigateToOffer(item: FlexibleDataItem) {
        handleNavigateToOfferById(item.oid.asString, findNavController())
    }

    /**
     * The company id is passed as a string here, while analytics logs it as an int.
     */
    private fun navigateToCompany(item: FlexibleDataItem) {
        handleNavigateToCompanyById(item.cid.asString, findNavController())
    }

    companion object {
        /**
         * Argument key that callers use to supply the group name read in onCreate.
         */
        const val BUNDLE_KEY_GROUP_NAME = "BUNDLE_KEY_GROUP_NAME"
    }
}
